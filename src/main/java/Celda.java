import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class Celda extends JFrame implements ActionListener{

	private JLabel texto1;
	private JLabel texto2;
    private JTextField caja; //espacio para introducir las posibilidades de cada incognita
    private JButton boton1;
    private JButton boton2;
    private JPanel botones; //panel donde iran los botones
    private CentralEstabilidad central;
    private Generador generador; //para realizar los calculos
    private int fila;
    private int columna;
    private String matriz;
    private String error4;
    private String subindices;
    private String posibilidades;
    private Idioma idioma; //idioma establecido
    
	public Celda (CentralEstabilidad central, Generador generador, Idioma idioma) { //constructor de la interfaz
		this.idioma = idioma;
		// These UIManager keys are global, so every JOptionPane in the program gets this button
		// text and no input title.
		UIManager.put("OptionPane.okButtonText","Ok");	
		UIManager.put("OptionPane.inputDialogTitle",null);
		this.central = central;
		this.generador = generador;
		ConfigurarVentana();
	}
	
	private void ConfigurarVentana() {
		//configuracion basica de la interfaz grafica
		setMinimumSize(new Dimension(260,210));
		setLocationRelativeTo(null);		
	    getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.PAGE_AXIS));
	    getRootPane().setBorder(BorderFactory.createEmptyBorder(25, 25, 25, 25));
	    setResizable(false);
	}
	
	/**
	 * Accepts only an integer that is in the list ObtenerResto returns for the cell. With an empty
	 * list every value is rejected and the message holds only the prefix.
	 */
	private boolean EsPosibilidad(String s) { //comprueba si la incognita es una de las posibilidades
		int i, n;
		try {
	        n = Integer.parseInt(s);
	    } 
	    catch(Exception e) //solo admitira numeros enteros
	    {
	    	JOptionPane.showMessageDialog(this, "'"+s+"' "+error4, null, JOptionPane.INFORMATION_MESSAGE);
	        return false;
	    }
	    ArrayList<Integer> posibles = new ArrayList<Integer>();
	    generador.ObtenerResto(posibles,fila-1,columna-1);
	    String mensaje = subindices;
	    for(i=0;i<posibles.size();i++) {
	    	mensaje+=posibles.get(i)+" ";
	    	if(n == posibles.get(i)) return true;
	    }
	    JOptionPane.showMessageDialog(this, mensaje , null, JOptionPane.INFORMATION_MESSAGE);
	    return false;
	}

	/**
	 * Rebuilds every component on each call; removeAll keeps a reopened window from stacking old
	 * ones. f and c are 1-based, hence the -1 passed to ObtenerResto.
	 */
	public void InicializarComponentes(String ma, int f, int c) { //inicializador de componentes
		getContentPane().removeAll();
		fila = f; columna = c; //fila y columna de la incognita
		matriz = ma; //matriz en la que se encuentra
		texto1 = new JLabel(); //primera linea del mensaje de ayuda
		texto1.setAlignmentX(Component.CENTER_ALIGNMENT);
		texto2 = new JLabel(); //parte donde indicara las posibilidades
		texto2.setAlignmentX(Component.CENTER_ALIGNMENT);
		caja = new JTextField(); //caja donde se introducra la incognita
		caja.setAlignmentX(Component.CENTER_ALIGNMENT);
		// Caps the width at 30 px so BoxLayout does not stretch the field across the window.
		caja.setMaximumSize(new Dimension (30,caja.getMinimumSize().height));
		caja.addActionListener(this);
		boton1 = new JButton("       Ok       ");
		boton1.addActionListener(this);
		boton2 = new JButton(); //boton de salir sin modificar nada
		boton2.addActionListener(this);
		botones = new JPanel(); //panel donde se guardan los 2 botones para que esten uno junto a otro.
		botones.setLayout(new BoxLayout(botones, BoxLayout.LINE_AXIS));
		botones.add(boton1);
		botones.add(boton2);
		getContentPane().add(texto1); //añade todos los componentes a la interfaz con el espaciado necesario
		getContentPane().add(texto2);
		getContentPane().add(Box.createVerticalStrut(15));
		getContentPane().add(caja);
		getContentPane().add(Box.createVerticalStrut(15));
		add(botones);
		caja.requestFocus(); //pide el estado de foco para la caja
		repaint();
		pack(); //acomoda todo al tamaño adecuado
		CambiarIdioma(idioma);
	}

	public void CambiarIdioma(Idioma idioma) {
		this.idioma = idioma;
		// texto1 is null until the first InicializarComponentes, so an earlier call only stores
		// the Idioma.
		if(texto1 != null) {
			setTitle(this.idioma.getProperty("celda_titulo"));
			error4 = new String(this.idioma.getProperty("error4"));
			subindices = new String(this.idioma.getProperty("subindices"));
			texto1.setText(this.idioma.getProperty("celda_texto"));
			ArrayList<Integer> posibles = new ArrayList<Integer>();
			int i;
		    generador.ObtenerResto(posibles,fila-1,columna-1);
		    posibilidades = new String(this.idioma.getProperty("posibilidades") + " ");
		    for(i=0;i<posibles.size();i++) {
		    	posibilidades+=posibles.get(i)+" ";
		    }
			texto2.setText(posibilidades);
			boton2.setText(this.idioma.getProperty("boton2"));
		}
	}

	@Override
	public void actionPerformed(ActionEvent event) { //para controlar los eventos
		// The exit button is recognised by its translated label, so this must read the same key
		// that set its text.
		if(event.getActionCommand().equals(idioma.getProperty("boton2"))) {
			dispose();
		} else {
			String n = caja.getText(); //obtiene la incognita
			// Cleared before the check, so a rejected value must be typed again.
			caja.setText(null);
			if(EsPosibilidad(n)) { //comprueba que sea una posibilidad
				// Cannot throw here, because EsPosibilidad already parsed the same text.
				int m = Integer.parseInt(n);
				dispose();
				generador.Modificar(fila, columna, m); //modifica la incognita en las matriz donde estaba
				// Only "A" refreshes matrix A; any other name refreshes B.
				if(matriz.equals("A")) {
					central.ActualizarA();
				} else {
					central.ActualizarB();
				}
			} else {
				caja.requestFocus();
			}
		}
	}
}
