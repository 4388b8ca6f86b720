/*
 * Builds a fixed-size, non-resizable window that shows a logo panel beside five read-only text
 * panes. The constructor stores the Idioma and runs Configurar, which creates the components, lays
 * them out with GroupLayout and then calls CambiarIdioma. CambiarIdioma fills the title and the
 * two role labels from the Idioma lookup, while the other three panes keep fixed text. It can be
 * called again later to relabel an open window in another language.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JTextPane;
import javax.swing.LayoutStyle;

public class Acerca extends JFrame
{
	/**
	 * Panel with no children whose size comes only from the gaps in its own GroupLayout.
	 */
	private Logo logo;
	private JTextPane texto1;
	private JTextPane texto2;
	private JTextPane texto3;
	private JTextPane texto4;
	private JTextPane texto5;
	/**
	 * Current language source, replaced on every CambiarIdioma call.
	 */
	private Idioma idioma;

	public Acerca(Idioma idioma) {
		this.idioma = idioma;
		// Must run after idioma is stored, because Configurar ends by reading it through
		// CambiarIdioma.
		Configurar();
		setLocationRelativeTo(this);
	}

	private void Configurar() {
		setPreferredSize(new Dimension(491, 240));
		setResizable(false);
		logo = new Logo();
		texto1 = new JTextPane();
		texto2 = new JTextPane();
		texto3 = new JTextPane();
		texto4 = new JTextPane();
		texto5 = new JTextPane();
		add(logo);
		pack();
		// The two gaps give the empty logo panel a preferred size of 128 by 136, a minimum of 0
		// and an unbounded maximum.
		GroupLayout layout = new GroupLayout(logo);
		logo.setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 128, Short.MAX_VALUE)
				);
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 136, Short.MAX_VALUE)
				);
		// Alpha 0 makes the background colour fully transparent.
		texto1.setBackground(new Color(0, 0, 0, 0));
		texto1.setBorder(null);
		texto1.setEditable(false);
		// Headings and roles are bold, names plain.
		texto1.setFont(new Font("Tahoma", Font.BOLD, 14)); 
		texto1.setText("Departamento de Matemática Aplicada\n\nFacultad de Informática (UPM) ");
		texto1.setAutoscrolls(false);
		texto2.setBackground(new Color(0, 0, 0, 0));
		texto2.setEditable(false);
		// texto2 and texto4 get no text here; CambiarIdioma sets it.
		texto2.setFont(new Font("Tahoma", Font.BOLD, 13)); 
		texto4.setBackground(new Color(0, 0, 0, 0));
		texto4.setEditable(false);
		texto4.setFont(new Font("Tahoma", Font.BOLD, 13)); 
		texto3.setBackground(new Color(0, 0, 0, 0));
		texto3.setEditable(false);
		texto3.setFont(new Font("Tahoma", Font.PLAIN, 12)); 
		texto3.setText("D. Tomás Ruiz Velasco ");
		texto5.setBackground(new Color(0, 0, 0, 0));
		texto5.setEditable(false);
		texto5.setFont(new Font("Tahoma", Font.PLAIN, 12));
		texto5.setText("Andrés Molina Cuesta ");
		// Horizontally, texto1, texto2 and texto4 share a column indented 34 px, texto3 is
		// indented 61 px and texto5 65 px. The logo sits 18 px right of the text column, and the
		// row ends with a trailing gap of at least 28 px.
		GroupLayout layout1 = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout1);
		layout1.setHorizontalGroup(
				layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout1.createSequentialGroup()
						.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(layout1.createSequentialGroup()
										.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addGroup(layout1.createSequentialGroup()
														.addGap(34, 34, 34)
														.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
																.addComponent(texto1, GroupLayout.PREFERRED_SIZE, 283, GroupLayout.PREFERRED_SIZE)
																.addComponent(texto2, GroupLayout.PREFERRED_SIZE, 88, GroupLayout.PREFERRED_SIZE)
																.addComponent(texto4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
																.addGroup(layout1.createSequentialGroup()
																		.addGap(61, 61, 61)
																		.addComponent(texto3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
																		.addGap(18, 18, 18)
																		.addComponent(logo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
																		.addGroup(layout1.createSequentialGroup()
																				.addGap(65, 65, 65)
																				.addComponent(texto5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
																				.addContainerGap(28, Short.MAX_VALUE))
				);
		// Vertically, the logo is bottom-aligned (TRAILING) with the stack texto1 to texto4, and
		// texto5 sits below both.
		layout1.setVerticalGroup(
				layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout1.createSequentialGroup()
						.addGap(11, 11, 11)
						.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.TRAILING)
								.addComponent(logo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addGroup(layout1.createSequentialGroup()
										.addComponent(texto1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addGap(18, 18, 18)
										.addComponent(texto2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(texto3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addGap(11, 11, 11)
										.addComponent(texto4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(texto5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addContainerGap())
				);
		// Runs last, since it writes into texto2 and texto4, which would still be null earlier.
		CambiarIdioma(idioma);
	}
	
	public void CambiarIdioma(Idioma idioma) {
		this.idioma = idioma;
		setTitle(this.idioma.getProperty("acerca_titulo"));
		// Wraps the looked-up role as "- " + value + five spaces, so a value "X" becomes "- X
		// ". texto2 keeps its fixed 88 px width, while texto4 is sized to its text.
		texto2.setText("- " + this.idioma.getProperty("tutor") + "     ");
		texto4.setText("- " + this.idioma.getProperty("autor") + "     ");
	}
}
