import java.awt.Image;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JTextPane;
import javax.swing.JToolBar;

/**
 * Clase que corresponde a la barra de herramientas.
 */
public class ToolBarEstabilidad extends JToolBar implements MouseListener {
	
	/** Botón de nueva ventana */
	private JButton boton1;
	
	/** Botón de cierre de ventana */
	private JButton boton2;
	
	/** Botón de ayuda */
	private JButton boton3;
	
	/** Barra de estados */
	private JTextPane statusbar;
	
	/** Idioma */
	private Idioma idioma;
	
	/**
	 * Constructor de la barra de herramientas.
	 * @param statusbar barra de estados.
	 * @param idioma el idioma de la aplicación 
	 */
	public ToolBarEstabilidad(JTextPane statusbar, Idioma idioma) {
		// Buttons are created here without action commands or action listeners. Until
		// addActionListener is called, clicking them does nothing.
		this.idioma = idioma;
		this.statusbar = statusbar;
		
		AgregarBoton("nuevo");
		AgregarBoton("cerrar");
		AgregarBoton("ayuda");
	}

	/**
	 * Método que agrega los botones a la barra de herramientas.
	 * @param nombre el nombre del botón.
	 */
	private void AgregarBoton(String nombre){
		
		ImageIcon icon = new ImageIcon(getClass().getResource("imagenes/"+nombre+".png"));
        // Every toolbar icon is scaled to a fixed 30x30 pixels.
        ImageIcon imagen = new ImageIcon(icon.getImage().getScaledInstance(30, 30, Image.SCALE_SMOOTH));
        
		if (nombre.equals("nuevo")){
			boton1 = new JButton(imagen);
			// The border gives 5 px above and below and 8 px on each side.
			boton1.setBorder(BorderFactory.createEmptyBorder(5,8,5,8));
			boton1.addMouseListener(this);
			add(boton1);
		}
		else if (nombre.equals("cerrar")){
			boton2 = new JButton(imagen);
			boton2.setBorder(BorderFactory.createEmptyBorder(5,8,5,8));
			boton2.addMouseListener(this);
			add(boton2);
		}
		else if (nombre.equals("ayuda")){
			boton3 = new JButton(imagen);
			boton3.setBorder(BorderFactory.createEmptyBorder(5,8,5,8));
			boton3.addMouseListener(this);
			add(boton3);
		}
	}
	
	/**
	 * Función que cambia el idioma de la barra de herramientas.
	 * @param idioma el nuevo idioma de la aplicación
	 */
	public void CambiarIdioma(Idioma idioma){
		// Only the reference is replaced, because the buttons show no text. The new language takes
		// effect on the next hover.
		this.idioma = idioma;
	}

	/** Función que agrega el ActionListener a los botones */
	public void addActionListener(ActionListener al){
		// Each call registers the listener again. Calling this twice sends every click to the
		// listener twice.
		boton1.setActionCommand("nuevo");
		boton1.addActionListener(al);
		boton2.setActionCommand("cerrar");
		boton2.addActionListener(al);
		boton3.setActionCommand("ayuda");
		boton3.addActionListener(al);
	}

	/**
	 * Clicks here leave the status text alone; it is cleared only when the mouse exits.
	 */
	public void mouseClicked(MouseEvent e) {}
	public void mousePressed(MouseEvent e) {}
	public void mouseReleased(MouseEvent e) {}
	
	/** Método para qué al salir de los botones se borre el statusbar */
	public void mouseExited(MouseEvent e) {
		statusbar.setText("");
	}

	/** Método para qué al entrar con el mouse a los botones aparezca un texto en el statusbar */
	public void mouseEntered(MouseEvent e) {
		if (e.getSource() == boton1)
			statusbar.setText(idioma.getProperty("status_boton1"));
		else if (e.getSource() == boton2)
			statusbar.setText(idioma.getProperty("status_boton2"));
		else if (e.getSource() == boton3)
			statusbar.setText(idioma.getProperty("status_boton3"));
	}

}
