import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.JTextPane;

/**
 * Clase que extiende de JMenuBar que permite crear, configurar y manejar el comportamiento
 * de la barra de menu del programa del algoritmo de estabilidad.
 */
public class MenuBarEstabilidad extends JMenuBar implements ActionListener, MouseListener
{
	/** Elementos necesarios para manejar los eventos.*/
	private JFrame window;
	private JTextPane statusbar;
	private SideBarEstabilidad sidebar;
	private CentralEstabilidad central;
	
	/** Elementos gráficos.*/
	private JMenu archivoMenu;
	private JMenu algoritmoMenu;
	private JMenu preferenciaMenu;
	private JMenu referenciaMenu;
	private JMenu idiomaMenu;
	private JMenu ayudaMenu;
	
	private JMenuItem nuevo;
	private JMenuItem cerrar;
	private JMenuItem salir;
	private JMenuItem lc;
	private JMenuItem li;
	private JMenuItem borrar;
	private JMenuItem completar;
	private JMenuItem as;
	private JMenuItem bs;
	private JMenuItem ambos;
	private JMenuItem es;
	private JMenuItem en;
	private JMenuItem ayuda;
	private JMenuItem acerca;
	
	private Idioma idioma;
	
	/**
	 * Constructor por defecto de la clase MenuBarEstabilidad. Recibe como argumentos 
	 * la ventana, maneja el JTextPane y carga el o los idiomas para ser configurados.
	 * 
	 * @param window Ventana donde se incluirá el objeto.
	 * @param statusbar Barra de estado donde se muestran descripciones de los objetos con atención seleccionada.
	 * @param idioma Idioma(s) a configurar.
	 */
	public MenuBarEstabilidad(JFrame window, JTextPane statusbar, Idioma idioma)
	{
		this.idioma = idioma;
		this.statusbar = statusbar;
		this.window = window;
		
		/** Se inicializa y se agregan componentes al menu archivo.*/
		archivoMenu = new JMenu();
		nuevo = new JMenuItem();
		nuevo.addMouseListener(this);
		archivoMenu.add(nuevo);
		cerrar = new JMenuItem();
		cerrar.addMouseListener(this);
		archivoMenu.add(cerrar);
		archivoMenu.add(new JSeparator());
		salir = new JMenuItem();
		// Only salir gets its command and this listener here; the other ARCHIVO items get their
		// command and listener in addActionListener.
		salir.setActionCommand("Salir");
		salir.addActionListener(this);
		salir.addMouseListener(this);	
		archivoMenu.add(salir);
		add(archivoMenu);
		
		/** Se inicializa y se agregan componentes al menu algoritmos.*/
		algoritmoMenu = new JMenu();
		lc = new JMenuItem();
		lc.setActionCommand("LC");
		lc.addActionListener(this);
		lc.addMouseListener(this);
		algoritmoMenu.add(lc);
		li = new JMenuItem();
		li.setActionCommand("LI");
		li.addActionListener(this);
		li.addMouseListener(this);
		algoritmoMenu.add(li);
		// Algorithm items start disabled and stay so until ModificacionIteracion is called with an
		// index of 0 or less.
		DeshabilitarAlgoritmos();
		add(algoritmoMenu);	
		
		/** Se inicializa y se agregan componentes al menú preferencias.*/
		preferenciaMenu = new JMenu();
		borrar = new JMenuItem();
		borrar.setActionCommand("Borrar");
		borrar.addActionListener(this);
		borrar.addMouseListener(this);
		preferenciaMenu.add(borrar);
		completar = new JMenuItem();
		completar.setActionCommand("Completar");
		completar.addActionListener(this);
		completar.addMouseListener(this);
		preferenciaMenu.add(completar);	
		DeshabilitarPreferencias();
		add(preferenciaMenu);
		
		/** Se inicializa y se agregan componentes al menú referencia.*/
		referenciaMenu = new JMenu();
		as = new JMenuItem();
		as.setActionCommand("as");
		as.addActionListener(this);
		as.addMouseListener(this);
		referenciaMenu.add(as);		
		bs = new JMenuItem();
		bs.setActionCommand("bs");
		bs.addActionListener(this);
		bs.addMouseListener(this);
		referenciaMenu.add(bs);
		ambos = new JMenuItem();
		ambos.setActionCommand("ambos");
		ambos.addActionListener(this);
		ambos.addMouseListener(this);
		referenciaMenu.add(ambos);
		DeshabilitarReferencias();
		add(referenciaMenu);
		
		/** Se inicializa y se agregan componentes al menú idioma.*/
		idiomaMenu = new JMenu();
		es = new JMenuItem();
		// Until addActionListener sets the "es" command, this item reports its label text as its
		// command. That text matches no branch in actionPerformed, so the click does nothing here.
		es.addActionListener(this);
		es.addMouseListener(this);
		idiomaMenu.add(es);
		en = new JMenuItem();
		en.addActionListener(this);
		en.addMouseListener(this);
		idiomaMenu.add(en);	
		add(idiomaMenu);
		
		/** Se inicializa y se agregan componentes al menú ayuda.*/
		ayudaMenu = new JMenu();
		ayuda = new JMenuItem();
		ayuda.addActionListener(this);
		ayuda.addMouseListener(this);
		ayudaMenu.add(ayuda);
		ayudaMenu.add(new JSeparator());
		acerca = new JMenuItem();
		acerca.addActionListener(this);
		acerca.addMouseListener(this);
		ayudaMenu.add(acerca);
		add(ayudaMenu);
		
		// This must run after every item above exists, because it sets text on all of them and a
		// still-null field would throw a NullPointerException.
		CambiarIdioma(this.idioma);
	}
	
	/**
	 * This must be called before the user picks LC, LI, Completar or a reference item, since
	 * actionPerformed calls sidebar without a null check.
	 */
	public void IncluirSideBar(SideBarEstabilidad sidebar)
	{
		this.sidebar = sidebar;
	}
	
	/**
	 * This must be called before Borrar, Completar or a reference item is used, since
	 * actionPerformed calls central without a null check.
	 */
	public void IncluirCentral(CentralEstabilidad central)
	{
		this.central = central;
	}
	
	/**
	 * Metodo para deshabilitar los componentes lc y li del menu Algoritmo.
	 */
	public void DeshabilitarAlgoritmos()
	{
		lc.setEnabled(false);
		li.setEnabled(false);
	}
	
	/**
	 * Metodo para deshabilitar los componentes borrar y completar del menu Preferencias.
	 */
	public void DeshabilitarPreferencias()
	{
		borrar.setEnabled(false);
		completar.setEnabled(false);
	}
	
	/**
	 * Metodo para deshabilitar los componentes M(a), M(b) y ambos del menu Referencias.
	 */
	public void DeshabilitarReferencias() 
	{
		as.setEnabled(false);
		bs.setEnabled(false);
		ambos.setEnabled(false);
	}
	
	/**
	 * Metodo para habilitar los componentes lc y li del menu Algoritmo.
	 */
	public void HabilitarAlgoritmos()
	{
		lc.setEnabled(true);
		li.setEnabled(true);
	}
	
	/**
	 * Metodo para habilitar los componentes borrar y completar del menu Preferencias.
	 */
	public void HabilitarPreferencias()
	{
		borrar.setEnabled(true);
		completar.setEnabled(true);
	}
	
	/**
	 * Método para habilitar la opción de borrar.
	 */
	public void HabilitarBorrar()
	{
		// Only borrar is enabled; completar keeps its current state.
		borrar.setEnabled(true);
	}
	
	/**
	 * Metodo para habilitar los componentes M(a), M(b) y ambos del menu Referencias.
	 */
	public void HabilitarReferencias()
	{
		as.setEnabled(true);
		bs.setEnabled(true);
		ambos.setEnabled(true);
	}
	
	/**
	 * Método para habilitar o deshabilitar las opciones del menú Preferencias
	 * según la dimensión.
	 * 
	 * @param dimension Dimensión introducida para la creación de preferencias.
	 */
	public void ModificarDimension(int dimension)
	{
		// A dimension of 0 or a negative one disables both Preferencias items.
		if (dimension > 0)
			HabilitarPreferencias();
		else
			DeshabilitarPreferencias();
	}
	
	/**
	 * Método para actualizar los menús de algoritmos y preferencias, tanto habilitarlos
	 * como deshabilitarlos.
	 * 
	 * @param index Indice indicador de estado; si es mayor que 0 se deshabilitan los menús.
	 */
	public void ModificacionIteracion(int index)
	{
		// Any positive index disables both menus; 0 and negative values enable them.
		if (index > 0) {
			DeshabilitarAlgoritmos();
			DeshabilitarPreferencias();
		}
		else {
			HabilitarAlgoritmos();
			HabilitarPreferencias();
		}
	}
	
	/**
	 * Metodo para cambiar el idioma de cada componente del menú. El idioma se obtiene del 
	 * recurso utilizando el nombre correspondiente al componente.
	 * 
	 * @param idioma Idioma del cual se obtendran los nombres.
	 */
	public void CambiarIdioma(Idioma idioma)
	{
		// The new Idioma is stored so that later mouseEntered calls show status text in the new
		// language.
		this.idioma = idioma;
		archivoMenu.setText(this.idioma.getProperty("archivoMenu"));
		nuevo.setText(this.idioma.getProperty("nuevo"));
		cerrar.setText(this.idioma.getProperty("cerrar"));
		salir.setText(this.idioma.getProperty("salir"));
		algoritmoMenu.setText(this.idioma.getProperty("algoritmoMenu"));
		lc.setText(this.idioma.getProperty("lc"));
		li.setText(this.idioma.getProperty("li"));
		preferenciaMenu.setText(this.idioma.getProperty("preferenciaMenu"));
		borrar.setText(this.idioma.getProperty("borrar"));
		completar.setText(this.idioma.getProperty("completar"));
		referenciaMenu.setText(this.idioma.getProperty("referenciaMenu"));
		as.setText(this.idioma.getProperty("as"));
		bs.setText(this.idioma.getProperty("bs"));
		ambos.setText(this.idioma.getProperty("ambos"));
		idiomaMenu.setText(this.idioma.getProperty("idiomaMenu"));
		es.setText(this.idioma.getProperty("es"));
		en.setText(this.idioma.getProperty("en"));
		ayudaMenu.setText(this.idioma.getProperty("ayudaMenu"));
		ayuda.setText(this.idioma.getProperty("ayuda"));
		acerca.setText(this.idioma.getProperty("acerca"));
	}
	
	/**
	 * Metodo para incluir un ActionListener a cada objeto que lo requiera.
	 * 
	 * @param al ActionListener a ser añadido con los objetos.
	 */
	public void addActionListener(ActionListener al)
	{
		// The commands "nuevo", "cerrar", "es", "en", "acerca" and "ayuda" are handled only by al,
		// not by this class. Each call registers al again, so calling this twice delivers every
		// event twice.
		nuevo.setActionCommand("nuevo");
		nuevo.addActionListener(al);
		cerrar.setActionCommand("cerrar");
		cerrar.addActionListener(al);
		es.setActionCommand("es");
		es.addActionListener(al);
		en.setActionCommand("en");
		en.addActionListener(al);
		acerca.setActionCommand("acerca");
		acerca.addActionListener(al);
		ayuda.setActionCommand("ayuda");
		ayuda.addActionListener(al);
	}
	
	/**
	 * Metodo sobreescrito para actualizar el manejo de eventos. Dependiendo del evento 
	 * ocurrido se realiza y ejecuta la opción correspondiente, todo dependiente del 
	 * comando recibido.
	 * 
	 * @param ae Evento en ejecución.
	 */
	@Override
	public void actionPerformed(ActionEvent ae)
	{
		String command = ae.getActionCommand();
		// Commands are compared case-sensitively: "Salir", "LC", "LI", "Borrar" and "Completar"
		// are capitalised, while "as", "bs" and "ambos" are lowercase. They must match the strings
		// set in the constructor.
		if (command.equals("Salir")) {
			// Closes the window as its close button does, so its close operation (EXIT_ON_CLOSE)
			// ends the program even while other windows, such as Acerca, are still displayable.
			window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
		}
		else if (command.equals("LC")) {
			// LC and LI differ only in how the sidebar is marked. Both enable preferences and
			// references on this menu bar and on the sidebar.
			sidebar.MarcarCompleto();
			HabilitarPreferencias();
			HabilitarReferencias();
			sidebar.HabilitarPreferencias();
			sidebar.HabilitarReferencias();
		}
		else if (command.equals("LI")) {
			sidebar.MarcarIncompleto();
			HabilitarPreferencias();
			HabilitarReferencias();
			sidebar.HabilitarPreferencias();
			sidebar.HabilitarReferencias();
		}
		else if (command.equals("Borrar")) {
			central.Borrar();
		}
		else if (command.equals("Completar")) {
			// The algorithm passed here is whatever the sidebar currently has marked.
			central.Completar(sidebar.Algoritmo());
		}
		else if (command.equals("as")) {
			sidebar.MarcarAs();
			sidebar.HabilitarEmparejamientos();
			// The command string itself is passed to central, so renaming "as", "bs" or "ambos"
			// also changes what central receives.
			central.IniciarEmparejamientos(command);
		}
		else if (command.equals("bs")) {
			sidebar.MarcarBs();
			sidebar.HabilitarEmparejamientos();
			central.IniciarEmparejamientos(command);
		}
		else if (command.equals("ambos")) {
			sidebar.MarcarAmbos();
			sidebar.HabilitarEmparejamientos();
			central.IniciarEmparejamientos(command);
		}
	}//Fin de actionPerformed
	
	/**
	 * Metodo sobreescrito para realiza accion especificada cuando un determinado componente
	 * sea clickeado, en este caso se limpia detalle de la barra de estado.
	 *  
	 * @param e Evento en ejecución.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
		// A click clears the status text, so a description shown on hover does not stay after the
		// item is chosen.
		statusbar.setText("");
	}

	@Override
	public void mousePressed(MouseEvent e) {	}
	
	@Override
	public void mouseReleased(MouseEvent e) {	}
	
	/**
	 * Metodo sobreescrito para realiza accion cuando el cursor sale de un componente,
	 * en este caso se limpia la barra de estado.
	 *  
	 * @param e Evento en ejecución.
	 */
	@Override
	public void mouseExited(MouseEvent e) 
	{
		statusbar.setText("");
	}
	
	/**
	 * Metodo sobreescrito para realiza accion cuando el cursor entra en un componente.
	 * Se muestra detalles correspodientes al componente activado indicado en su respectivo
	 * recurso.
	 *  
	 * @param e Evento en ejecución.
	 */
	@Override
	public void mouseEntered(MouseEvent e) 
	{
		// Sources are matched by identity. An event from any other component leaves the status bar
		// unchanged.
		if (e.getSource() == nuevo)
			statusbar.setText(idioma.getProperty("status_nuevo"));
		else if (e.getSource() == cerrar)
			statusbar.setText(idioma.getProperty("status_cerrar"));
		else if (e.getSource() == salir)
			statusbar.setText(idioma.getProperty("status_salir"));
		else if (e.getSource() == lc )
			statusbar.setText(idioma.getProperty("status_lc"));
		else if (e.getSource() == li)
			statusbar.setText(idioma.getProperty("status_li"));
		else if (e.getSource() == borrar)
			statusbar.setText(idioma.getProperty("status_borrar"));
		else if (e.getSource() == completar)
			statusbar.setText(idioma.getProperty("status_completar"));
		else if (e.getSource() == as)
			statusbar.setText(idioma.getProperty("status_as"));
		else if (e.getSource() == bs)
			statusbar.setText(idioma.getProperty("status_bs"));
		else if (e.getSource() == ambos)
			statusbar.setText(idioma.getProperty("status_ambos"));
		else if (e.getSource() == es)
			statusbar.setText(idioma.getProperty("status_es"));
		else if (e.getSource() == en)
			statusbar.setText(idioma.getProperty("status_en"));
		else if (e.getSource() == ayuda)
			statusbar.setText(idioma.getProperty("status_ayuda"));
		else if (e.getSource() == acerca)
			statusbar.setText(idioma.getProperty("status_acerca"));
	}
}//Fin de la clase
