import java.awt.Component;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextPane;

/**
 * Clase que corresponde a la barra lateral del programa.
 */
public class SideBarEstabilidad extends Box implements ActionListener, MouseListener {
	
	/** Clase encargada de la aplicación principal del programa */
	private CentralEstabilidad central;
	
	/** Barra de estado */
	private JTextPane statusbar;
	
	/** Barra de menú */
	private MenuBarEstabilidad menubar;
	
	/** Agrupar algoritmos */
	private ButtonGroup grupoDeAlgoritmos;
	
	/** Grupo para los botones de la referencia al ambito */
	private ButtonGroup grupoDeReferencias;
	
	/** Botón de borrar */
	private JButton borrar;
	
	/** Botón de completar */
	private JButton completar;
	
	/** Botón de inicio */
	private JButton inicio;
	
	/** Botón de atras */
	private JButton atras;
	
	/** Botón para ir paso a paso */
	private JButton play;
	
	/** Botón para ir al final */
	private JButton end;
	
	/** Botón para la lista de parejas y soluciones */
	private JButton lista;
	
	/** Botón del algoritmo completo */
	private JRadioButton algoritmo1;
	
	/** Botón del algoritmo incompleto */
	private JRadioButton algoritmo2;
	
	/** Botón para referencia a las preferencias del varon */
	private JRadioButton referencia1;
	
	/** Botón para referencia a las preferencias de la mujer */
	private JRadioButton referencia2;
	
	/** Botón para referencia a las preferencias de ambos*/
	private JRadioButton referencia3;
	
	/** Panel con los botones de las preferencias */
	private JPanel preferencias;
	
	/** Panel con los botones de emparejamiento */
	private JPanel emparejamientos;
	
	/** Panel con boton de listas */
	private JPanel listas;
	
	/** JLabel 1 */
	private JLabel texto1;
	
	/** JLabel 2 */
	private JLabel texto2;
	
	/** JLabel 3 */
	private JLabel texto3;
	
	/** JLabel 4 */
	private JLabel texto4;
	
	/** Dimension */
	private int dimension;
	
	/** Idioma */
	private Idioma idioma;
	
	/**
	 * Constructor de la barra lateral del programa.  
	 * Este descompone al panel en todos sus componentes para poder modificarlos de ser necesario.
	 */
	public SideBarEstabilidad(int axis, CentralEstabilidad central, JTextPane statusbar, MenuBarEstabilidad menubar, Idioma idioma){
		// Creation order matters here: each Deshabilitar call must come after AgregarBoton has
		// created its buttons, or it dereferences a null field. CambiarIdioma runs last because it
		// sets the text of every label and radio button built above.
		super(axis);
		this.idioma = idioma;
		this.central = central;
		this.statusbar = statusbar;
		this.menubar = menubar;
		
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		add(Box.createVerticalStrut(10));
		
		grupoDeAlgoritmos = new ButtonGroup();
		algoritmo1 = new JRadioButton();
		algoritmo2 = new JRadioButton();
		// These commands are what Algoritmo() returns and what actionPerformed compares against.
		// They are also passed on to central, so renaming them changes what central receives.
		algoritmo1.setActionCommand("LC");
		algoritmo2.setActionCommand("LI");
		algoritmo1.addActionListener(this);
		algoritmo2.addActionListener(this);
		// The mouse listener only drives the status bar text; the action listener does the actual
		// work.
		algoritmo1.addMouseListener(this);
		algoritmo2.addMouseListener(this);
		// The group allows at most one selected algorithm. Until the user picks one, nothing is
		// selected and Algoritmo() returns null.
		grupoDeAlgoritmos.add(algoritmo1);
		grupoDeAlgoritmos.add(algoritmo2);
		Box cajaAlgoritmos = Box.createVerticalBox();
		cajaAlgoritmos.add(algoritmo1);
		cajaAlgoritmos.add(algoritmo2);
		texto1 = new JLabel();
		add(texto1);
		texto1.setFont(new Font(texto1.getFont().getFontName(), Font.BOLD, 13));
		// The titled border has an empty title, so it only draws a frame; the visible heading is
		// texto1.
		cajaAlgoritmos.setBorder(BorderFactory.createTitledBorder(""));
		DeshabilitarAlgoritmos();
		add(cajaAlgoritmos);
		
		add(Box.createVerticalStrut(20));
		
		texto2 = new JLabel();
		// All four headings take their font name from texto1, so changing texto1's font changes
		// all of them.
		texto2.setFont(new Font(texto1.getFont().getFontName(), Font.BOLD, 13));
		add(texto2);
		
		preferencias = new JPanel();
		// Left alignment keeps the panel on the left edge of the vertical box, level with the
		// labels and boxes around it.
		preferencias.setAlignmentX(Component.LEFT_ALIGNMENT);
		preferencias.setLayout(new BoxLayout(preferencias, BoxLayout.LINE_AXIS));
		
		AgregarBoton(preferencias, "borrar");
		AgregarBoton(preferencias, "completar");
		DeshabilitarPreferencias();
		add(preferencias);
		
		add(Box.createVerticalStrut(20));
		
		grupoDeReferencias = new ButtonGroup();
		referencia1 = new JRadioButton();
		referencia2 = new JRadioButton();
		referencia3 = new JRadioButton();
		// This command goes straight to central.IniciarEmparejamientos, so its value is part of
		// that contract.
		referencia1.setActionCommand("as");
		referencia2.setActionCommand("bs");
		referencia3.setActionCommand("ambos");
		referencia1.addActionListener(this);
		referencia2.addActionListener(this);
		referencia3.addActionListener(this);
		referencia1.addMouseListener(this);
		referencia2.addMouseListener(this);
		referencia3.addMouseListener(this);
		grupoDeReferencias.add(referencia1);
		grupoDeReferencias.add(referencia2);
		grupoDeReferencias.add(referencia3);
		Box cajaReferencias = Box.createVerticalBox();
		cajaReferencias.add(referencia1);
		cajaReferencias.add(referencia2);
		cajaReferencias.add(referencia3);
		texto3 = new JLabel();
		texto3.setFont(new Font(texto1.getFont().getFontName(), Font.BOLD, 13));
		add(texto3);
		cajaReferencias.setBorder(BorderFactory.createTitledBorder(""));
		DeshabilitarReferencias();
		add(cajaReferencias);
		
		add(Box.createVerticalStrut(20));
		
		texto4 = new JLabel();
		texto4.setFont(new Font(texto1.getFont().getFontName(), Font.BOLD, 13));
		add(texto4);
		
		emparejamientos = new JPanel();
		emparejamientos.setAlignmentX(Component.LEFT_ALIGNMENT);
		emparejamientos.setLayout(new BoxLayout(emparejamientos, BoxLayout.LINE_AXIS));
		
		AgregarBoton(emparejamientos, "inicio");
		AgregarBoton(emparejamientos, "atras");
		AgregarBoton(emparejamientos, "play");
		AgregarBoton(emparejamientos, "end");
		
		listas = new JPanel();
		listas.setAlignmentX(Component.LEFT_ALIGNMENT);
		listas.setLayout(new BoxLayout(listas, BoxLayout.LINE_AXIS));
		// DeshabilitarEmparejamientos also disables lista, so it can only run after this call has
		// created it.
		AgregarBoton(listas, "lista");
		
		DeshabilitarEmparejamientos();
		add(emparejamientos);
		add(listas);
		
		add(Box.createVerticalGlue()); // Para que se quede arriba
		CambiarIdioma(this.idioma);
	}

	/**
	 * Método que agrega los botones a los componentes de la barra lateral.
	 * @param panel componente al cual se le agregará el botón
	 * @param nombre nombre del botón
	 */
	private void AgregarBoton(JPanel panel, String nombre) {

		int tamanio = 30;
		int margen = 5;
		
		// The play button is drawn larger than the rest: 40x40 pixels instead of 30x30.
		if (nombre.equals("play")) tamanio = 40;
		
		// The path is resolved relative to this class. A missing image makes getResource return
		// null, and the icon is never built.
		ImageIcon icon = new ImageIcon(getClass().getResource("imagenes/"+nombre+".png"));
        ImageIcon imagen = new ImageIcon(icon.getImage().getScaledInstance(tamanio, tamanio, Image.SCALE_SMOOTH));
        
		// A name that matches no branch adds no button and leaves every field unchanged.
		if (nombre.equals("borrar")){
			borrar = new JButton(imagen);
			// Borrar and completar get a horizontal margin three times the vertical one: 5 px top
			// and bottom, 15 px left and right.
			borrar.setBorder(BorderFactory.createEmptyBorder(margen, margen*3, margen, margen*3));
			borrar.setActionCommand(nombre);
			borrar.addActionListener(this);
			borrar.addMouseListener(this);
			panel.add(borrar);
		}
		else if (nombre.equals("completar")){
			completar = new JButton(imagen);
			completar.setBorder(BorderFactory.createEmptyBorder(margen, margen*3, margen, margen*3));
			completar.setActionCommand(nombre);
			completar.addActionListener(this);
			completar.addMouseListener(this);
			panel.add(completar);
		}
		else if (nombre.equals("inicio")){
			inicio = new JButton(imagen);
			inicio.setBorder(BorderFactory.createEmptyBorder(margen, margen, margen, margen));
			inicio.setActionCommand(nombre);
			inicio.addActionListener(this);
			inicio.addMouseListener(this);
			panel.add(inicio);
		}
		else if (nombre.equals("atras")){
			atras = new JButton(imagen);
			atras.setBorder(BorderFactory.createEmptyBorder(margen, margen, margen, margen));
			atras.setActionCommand(nombre);
			atras.addActionListener(this);
			atras.addMouseListener(this);
			panel.add(atras);
		}
		
		else if (nombre.equals("play")){
			play = new JButton(imagen);
			play.setBorder(BorderFactory.createEmptyBorder(margen, margen, margen, margen));
			play.setActionCommand(nombre);
			play.addActionListener(this);
			play.addMouseListener(this);
			panel.add(play);
		}
		else if (nombre.equals("end")){
			end = new JButton(imagen);
			end.setBorder(BorderFactory.createEmptyBorder(margen, margen, margen, margen));
			end.setActionCommand(nombre);
			end.addActionListener(this);
			end.addMouseListener(this);
			panel.add(end);
		}
		
		else if (nombre.equals("lista")){
			lista = new JButton(imagen);
			lista.setBorder(BorderFactory.createEmptyBorder(margen, margen, margen, margen));
			lista.setActionCommand(nombre);
			lista.addActionListener(this);
			lista.addMouseListener(this);
			panel.add(lista);
		}
		
	}
	
	/**
	 * Utilidad para crear un JLabel en negrita. Aquí no se usa.
	 * @param nombre el texto a utilizar para el JLabel.
	 * @return un JLabel con el texto en negrita.
	 */
	private static JLabel createTitle(String nombre) {
		JLabel texto = new JLabel(nombre);
		texto.setFont(texto.getFont().deriveFont(Font.BOLD));
		return texto;
	}

	/** Deshabilitar botones de algoritmos */
	public void DeshabilitarAlgoritmos(){
		algoritmo1.setEnabled(false);
		algoritmo2.setEnabled(false);
	}
	
	/** Deshabilitar botones de preferencias */
	public void DeshabilitarPreferencias(){
		borrar.setEnabled(false);
		completar.setEnabled(false);
	}
	
	/** Deshabilitar botones de referencias */
	public void DeshabilitarReferencias(){
		referencia1.setEnabled(false);
		referencia2.setEnabled(false);
		referencia3.setEnabled(false);
	}
	
	/** Deshabilitar botones de emparejamientos */
	public void DeshabilitarEmparejamientos(){
		inicio.setEnabled(false);
		atras.setEnabled(false);
		play.setEnabled(false);
		end.setEnabled(false);
		lista.setEnabled(false);
	}
	
	// Habilitar botones
	
	/** Habilitar botones de algoritmos */
	public void HabilitarAlgoritmos(){
		algoritmo1.setEnabled(true);
		algoritmo2.setEnabled(true);
	}
	
	/** Habilitar botones de preferencias */
	public void HabilitarPreferencias(){
		borrar.setEnabled(true);
		completar.setEnabled(true);
	}
	
	/** Habilitar solo el boton borrar de las preferencias cuando no hay algoritmos seleccionados */
	public void HabilitarBorrar(){
		borrar.setEnabled(true);
	}
	
	/** Habilitar botones de referencias */
	public void HabilitarReferencias(){
		referencia1.setEnabled(true);
		referencia2.setEnabled(true);
		referencia3.setEnabled(true);
	}
	
	/** Habilitar botones de emparejamientos */
	public void HabilitarEmparejamientos(){
		inicio.setEnabled(true);
		atras.setEnabled(true);
		play.setEnabled(true);
		end.setEnabled(true);
		lista.setEnabled(true);
	}
	
	/** Habilita el botón de inicio despues de borrar */
	public void HabilitarInicio(){
		inicio.setEnabled(true);
		atras.setEnabled(false);
		play.setEnabled(false);
		end.setEnabled(false);
		lista.setEnabled(true);
	}
	
	/** Limpiar selección de algoritmo */
	public void LimpiarAlgoritmos(){
		grupoDeAlgoritmos.clearSelection();
	}
	
	/** Limpiar Selección de la referencia al ambito */
	public void LimpiarReferencias(){
		grupoDeReferencias.clearSelection();
	}
	
	/**
	 * Modifica la dimensión con el valor pasado como parámetro.
	 * @param dimension el nuevo valor de la dimensión
	 */
	public void ModificarDimension(int dimension){
		// Any change of dimension resets the side bar and the menu bar together, so the two stay
		// in step. Dimension 0 leaves the algorithms disabled as well.
		this.dimension = dimension;
		DeshabilitarPreferencias();
		DeshabilitarReferencias();
		DeshabilitarEmparejamientos();
		menubar.DeshabilitarPreferencias();
		menubar.DeshabilitarReferencias();
		if (this.dimension == 0){
			DeshabilitarAlgoritmos();
			menubar.DeshabilitarAlgoritmos();
		}
		else {
			HabilitarAlgoritmos();
			// Only borrar is enabled, not completar. Completar's handler reads the selected
			// algorithm, and after a dimension change none may be chosen yet.
			HabilitarBorrar();
			menubar.HabilitarAlgoritmos();
			menubar.HabilitarBorrar();
		}
	}
	
	/** Método que retorna el algoritmo seleccionado */
	public String Algoritmo(){
		ButtonModel button = grupoDeAlgoritmos.getSelection();
        // Returns null when nothing is selected, both at start and after LimpiarAlgoritmos.
        if (button == null) return null;
        else return button.getActionCommand();
	}
	
	/** Marcar algoritmo completo */
	public void MarcarCompleto(){
		// setSelected does not fire an ActionEvent. Marking an option this way therefore does not
		// run the enabling done in actionPerformed.
		algoritmo1.setSelected(true);
	}
	
	/** Marcar algoritmo incompleto */
	public void MarcarIncompleto(){
		algoritmo2.setSelected(true);
	}
	
	/** Marcar referencia al varon */
	public void MarcarAs(){
		referencia1.setSelected(true);
	}
	
	/** Marcar referencia a la mujer */
	public void MarcarBs(){
		referencia2.setSelected(true);
	}
	
	/** Marcar referencia a ambos */
	public void MarcarAmbos(){
		referencia3.setSelected(true);
	}
	
	/**
	 * Método para habilitar o deshabilitar los botones de algoritmos, preferencias y referencias al ambito
	 * cuando se empieza la iteración.
	 * @param valor cantidad de iteraciones
	 */
	public void ModificacionIteracion(int valor){
		// Cuando se empieza la iteración
		if (valor > 0){ 
			// Any positive count locks algorithms, preferences and references in both bars while
			// iterating. Zero or a negative value unlocks them.
			DeshabilitarAlgoritmos();
			DeshabilitarPreferencias();
			DeshabilitarReferencias();
			menubar.DeshabilitarAlgoritmos();
			menubar.DeshabilitarPreferencias();
			menubar.DeshabilitarReferencias();
		}
		// Igualar a 0 cuando se borra o acaba la iteración
		else { 
			HabilitarAlgoritmos();
			menubar.HabilitarAlgoritmos();
			// Preferences and references come back only when an algorithm is still selected. This
			// follows the same rule as actionPerformed, which enables them on choosing one.
			if (Algoritmo() != null){
				// Encender estos botones solo si esta definido algún algoritmo
				HabilitarPreferencias();
				HabilitarReferencias();
				menubar.HabilitarPreferencias();
				menubar.HabilitarReferencias(); 
			}
		}
	}

	/**
	 * Método para cambiar el idioma de la aplicación.
	 * @param idioma el nuevo idioma a cambiar.
	 */
	public void CambiarIdioma(Idioma idioma){
		this.idioma = idioma;
		texto1.setText(this.idioma.getProperty("texto1"));
		algoritmo1.setText(this.idioma.getProperty("algoritmo1"));
		algoritmo2.setText(this.idioma.getProperty("algoritmo2"));
		texto2.setText(this.idioma.getProperty("texto2"));
		texto3.setText(this.idioma.getProperty("texto3"));
		referencia1.setText(this.idioma.getProperty("referencia1"));
		referencia2.setText(this.idioma.getProperty("referencia2"));
		referencia3.setText(this.idioma.getProperty("referencia3"));
		texto4.setText(this.idioma.getProperty("texto4"));
	}

	/** Método para los eventos de la barra lateral */
	public void actionPerformed(ActionEvent ae) {
		
		String opcion = ae.getActionCommand();
		// The selection is read once before dispatch. The completar, play, end and lista branches
		// call getActionCommand on it, so they require an algorithm to be selected.
		ButtonModel algoritmo = grupoDeAlgoritmos.getSelection();
		
		// Choosing either algorithm enables preferences and references in both the side bar and
		// the menu bar.
		if (opcion.equals("LC") || opcion.equals("LI")){
			HabilitarPreferencias();
			HabilitarReferencias();
			menubar.HabilitarPreferencias();
			menubar.HabilitarReferencias();
		}
		
		else if (opcion.equals("as") || opcion.equals("bs") || opcion.equals("ambos")){
			// Choosing a reference enables the stepping buttons and starts matching with that
			// reference's command.
			HabilitarEmparejamientos();
			central.IniciarEmparejamientos(opcion);
		}
			
		else if (opcion.equals("borrar"))
			central.Borrar();
			
		else if (opcion.equals("completar"))
			central.Completar(algoritmo.getActionCommand());
		
		else if (opcion.equals("inicio")){
			HabilitarEmparejamientos();
			central.Inicio();

		}
		
		else if (opcion.equals("atras"))
			central.Atras();
		
		else if (opcion.equals("play")){
			// Paso, Fin and Lista run only if central accepts the selected algorithm's command;
			// otherwise the click does nothing here.
			if (central.AlgoritmoCorrecto(algoritmo.getActionCommand())) central.Paso();
		}
		
		else if (opcion.equals("end")){
			if (central.AlgoritmoCorrecto(algoritmo.getActionCommand())) central.Fin();
		}
		
		else if (opcion.equals("lista")){
			if (central.AlgoritmoCorrecto(algoritmo.getActionCommand())) central.Lista();
		}
	}
	
	/** Método para qué al hacer click en los botones se borre el statusbar */
	public void mouseClicked(MouseEvent e) {
		// Clearing on click removes the hover text once a button has been used.
		statusbar.setText("");
	}
	
	/** Método para qué al salir de los botones se borre el statusbar */
	public void mouseExited(MouseEvent e) {
		statusbar.setText("");
	}
	
	/** Método para qué al entrar con el mouse a los botones aparezca un texto en el statusbar */
	public void mouseEntered(MouseEvent e) {
		// A source that matches no branch leaves the status bar text as it was.
		if (e.getSource() == algoritmo1)
			statusbar.setText(idioma.getProperty("status_algoritmo1"));
		else if (e.getSource() == algoritmo2)
			statusbar.setText(idioma.getProperty("status_algoritmo2"));
		else if (e.getSource() == borrar)
			statusbar.setText(idioma.getProperty("status_borrar"));
		else if (e.getSource() == completar)
			statusbar.setText(idioma.getProperty("status_completar"));
		else if (e.getSource() == referencia1)
			statusbar.setText(idioma.getProperty("status_referencia1"));
		else if (e.getSource() == referencia2)
			statusbar.setText(idioma.getProperty("status_referencia2"));
		else if (e.getSource() == referencia3)
			statusbar.setText(idioma.getProperty("status_referencia3"));
		else if (e.getSource() == inicio)
			statusbar.setText(idioma.getProperty("status_inicio"));
		else if (e.getSource() == atras)
			statusbar.setText(idioma.getProperty("status_atras"));
		else if (e.getSource() == play)
			statusbar.setText(idioma.getProperty("status_play"));
		else if (e.getSource() == end)
			statusbar.setText(idioma.getProperty("status_end"));
		else if (e.getSource() == lista)
			statusbar.setText(idioma.getProperty("status_lista"));
	}
	
	/**
	 * These are empty because MouseListener requires them and only enter, exit and click are used.
	 */
	public void mousePressed(MouseEvent e) {}
	public void mouseReleased(MouseEvent e) {}

}
