import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * Clase que extiende de JFrame y que permite crear, configurar y manejar el comportamiento
 * de la ventana Nuevo de la interfaz gráfica del algoritmo de estabilidad.
 */
public class Nuevo extends JFrame implements ActionListener {

	/** Elementos propios de la ventana */
	private JLabel texto;
	private JTextField caja;
	private JButton boton;
	
	/** Elementos necesarios para mantener comunicación con la aplicación del algoritmo.*/
	private SideBarEstabilidad sidebar;
	private CentralEstabilidad central;
	private MenuBarEstabilidad menubar;
	
	/** Descripcion de los errores*/
	private String error1;
	private String error2;
	private String error3;
	
	private Idioma idioma;

	/**
	 * Constructor por defecto de la clase Nuevo. Recibe como argumentos sus clases comunicantes
	 * con las cuales se interactua para un mejor funcionamiento y configura el idioma.
	 * 
	 * @param sidebar. Objeto de clase SideBarEstabilidad.
	 * @param central. Objeto de clase CentralEstabilidad.
	 * @param menubar. Objeto de clase MenuBarEstabilidad.
	 * @param idioma. Idioma(s) a configurar.
	 */
	public Nuevo(SideBarEstabilidad sidebar, CentralEstabilidad central, MenuBarEstabilidad menubar, Idioma idioma)
	{
		this.idioma = idioma;
		// UIManager settings are global, so every JOptionPane created after this point shows "Ok",
		// not just the ones in this window.
		UIManager.put( "OptionPane.okButtonText", "Ok" );	//Para que saque el ok en vez de aceptar.
		this.sidebar = sidebar;
		this.central = central;
		this.menubar = menubar;
		
		ConfigurarVentana();
		InicializarComponentes();
	}
	
	/**
	 * Metodo privado para configurar la ventana de nuevo.
	 */
	private void ConfigurarVentana()
	{
		// The layout is null, so the fixed bounds in InicializarComponentes are relative to this
		// 295x210 size. Setting resizable to false keeps them from drifting out of place.
		setSize(295, 210);
		// This is called after setSize so that centring on screen uses the final size.
		setLocationRelativeTo(null);
		setLayout(null);
		setResizable(false);
	}
	
	/**
	 * Metodo privado para inicializar los componentes de la clase.
	 */
	private void InicializarComponentes()
	{
		texto = new JLabel();
		caja = new JTextField();
		boton = new JButton();
		texto.setBounds(50, 50, 150, 25);
		caja.setBounds(200, 50, 25, 25);
		// Pressing Enter in the field submits the same way as the button does.
		caja.addActionListener(this);
		boton.setText("Ok");
		boton.setBounds(95, 100, 90, 30);
		boton.addActionListener(this);
		
		add(texto);
		add(caja);
		add(boton);
		caja.requestFocus();
		
		// This must run after texto is created, since CambiarIdioma sets its text.
		CambiarIdioma(idioma);
	}
	
	/**
	 * Metodo que verifica si es valida la dimensión introducida.
	 * Primero que se pueda convertir en un número y que este número
	 * se encuentre entre 0 y 100, sin incluirlos.
	 * 
	 */
	private boolean EsDimension(String dim)
	{
		/** Me fijo si se puede convertir en un entero*/
		try{
			// Surrounding spaces make parsing fail, so " 5" is rejected while "+5" is accepted.
			Integer.parseInt(dim);
		}
		catch(Exception e)
		{
			JOptionPane.showMessageDialog(this, "'"+dim+"' "+error1, null, JOptionPane.INFORMATION_MESSAGE);
			return false;
		}
		
		int dimension;
		dimension = Integer.parseInt(dim);
		
		/** Miro el rango adecuado*/
		if (dimension > 0 && dimension < 100)
			return true;
		else{
			JOptionPane.showMessageDialog(this, error2+" "+dim+" "+error3, null, JOptionPane.INFORMATION_MESSAGE);
			return false;
		}
	}
	
	/**
	 * Metodo para cambiar el idioma de cada componente de la ventana. El idioma se obtiene del 
	 * recurso utilizando el nombre correspondiente al componente.
	 * 
	 * @param idioma. Idioma del cual se obtendran los nombres.
	 */
	public void CambiarIdioma(Idioma idioma)
	{
		this.idioma = idioma;
		setTitle(this.idioma.getProperty("nuevo_titulo"));
		texto.setText(this.idioma.getProperty("texto"));
		// The error texts are cached here, so a later CambiarIdioma call refreshes the messages
		// EsDimension shows.
		error1 = new String(this.idioma.getProperty("error1"));
		error2 = new String(this.idioma.getProperty("error2"));
		error3 = new String(this.idioma.getProperty("error3"));
	}
	
	/**
	 * Metodo para el manejo de eventos. Se obtiene la dimensión y es verificada,
	 * una vez correcta esta se continúan con ciertas modificaciones en las clases comunicantes y
	 * se inician las preferencias.
	 * 
	 * @param ae. Objeto de clase ActionEvent.
	 */
	@Override 
	public void actionPerformed(ActionEvent ae) 
	{
		String input = caja.getText();
		// The field is cleared before validation, so after invalid input the focus returns to an
		// empty box.
		caja.setText(null);
	
		if ( EsDimension(input) ) {	//Se verifica dimensión.

			int dimension = Integer.parseInt(input);
			dispose();
			
			/** Se establece dimension*/
			sidebar.LimpiarAlgoritmos();
			sidebar.LimpiarReferencias();
			sidebar.ModificarDimension(dimension);
			central.ModificarDimension(dimension);
			central.IniciarPreferencias();
		}
		else caja.requestFocus();
	}

}//Fin de la clase
