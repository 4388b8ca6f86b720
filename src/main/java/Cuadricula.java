import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Builds a grid of labels for a matrix and adds it to a given panel. It keeps no reference to the
 * components it creates.
 */
public class Cuadricula {
    /* Número de filas y columnas de la matriz representada */
    private int filas,columnas;

    /* Valor que designa los elementos inválidos de una matriz */
    private int incompleto;

    /* Distancia desde los bordes a las celdas, tamaño de la raya
       que separa los elementos de las propuestas y los elementos
       estables y tamaño de las celdas */
    private int tam_borde = 20;
    private int tam_raya = 4;
    private int tam_celda = 40;

    /* Constructor */
    public Cuadricula(int n, int i) {
	filas = n;
	columnas = n;
	incompleto = i;
    }

    /* Constructor */
    public Cuadricula(int f, int c, int i) {
	filas = f;
	columnas = c;
	incompleto = i;
    }

    /* Coloca los elementos de la matriz, tachándolos con una X cuando <tachado> es true */
    private void PintarElemento(JPanel panel, String c, Integer elemento, boolean tachado) {
	// Entries equal to incompleto are drawn as blank cells rather than as a number.
	if ( elemento.intValue() != incompleto ) {
	    panel.add(createGridLabel( c+elemento.toString(), false, tachado ));
	}
	else {
	    panel.add(createGridLabel("",false));
	}
    }

    /* Crea una JLabel con texto <str> sin tachar */
    private JLabel createGridLabel(String str, boolean l) {
	return createGridLabel(str, l, false);
    }

    /* Crea una JLabel con texto <text>. Cuando <strike> es true se sobrepone una X al texto */
    private JLabel createGridLabel(String text, boolean l, boolean strike) {
	JLabel label = null;
	if (strike)
            label = new JLabel(text, SwingConstants.CENTER) {
                // The normal text is painted first, then two red diagonals are drawn over it to
                // form the X.
                protected void paintComponent(Graphics g) {
                    super.paintComponent(g);
                    g.setColor(Color.red);
                    ((Graphics2D)g).setStroke(new BasicStroke(2.0f));
                    g.drawLine(0, 0, getWidth(), getHeight());
                    g.drawLine(getWidth(), 0, 0, getHeight());
                }
            };
	else
            label = new JLabel(text, SwingConstants.CENTER);
	label.setPreferredSize(new Dimension(tam_celda, tam_celda));
	// Row-label cells get a thick right border of tam_raya pixels that separates the label from
	// the values.
	label.setBorder(l?BorderFactory.createMatteBorder(1, 1, 1, tam_raya, Color.black)
                : BorderFactory.createLineBorder(Color.black));
	return label;
    }

    /* Esta función representa las matrices en la ventana.
     Indicando si pinta la matriz de preferencias de <as> o <bs>, al introducir una matriz
     respuesta con estabilidad indicada en <estabilidad> tacha las propuestas cuyo valor
     en <estabilidad> es 0. Los limites de los índices de las columnas se indican en <limiteMin> y <limiteMax> */
    public void PintarCuadricula(JPanel posicion, Matriz preferencias, Matriz estabilidad, String tipo, int limiteMin, int limiteMax) {
	JPanel grid;
        String letraFila, letraValor;
        if ( tipo.equals("as") ) {
            letraFila = "A";
            letraValor = "B";
        }
        else {
            letraFila = "B";
            letraValor = "A";
        }
	// With 0 columns, GridLayout derives the column count from the number of cells. Every row must
	// therefore add the same number of labels, which is why gaps are filled with blank labels.
	grid = new JPanel(new GridLayout(filas,0));
	for ( int i = 0 ; i < filas ; ++i ) {
	    grid.add(createGridLabel(letraFila+(i+1),true));
            int limiteColumnas;
            // limiteMax counts steps, two per column, so it is halved and rounded up. When it is
            // odd, the last column appears without its stability crosses.
            int l=limiteMax%2;
            if ( l > 0)
                limiteColumnas = limiteMax/2 + 1;
            else
                limiteColumnas = limiteMax/2;
            // A row with no columns still gets one blank cell, so the grid keeps a value column.
            if ( limiteColumnas==0 ) {
		grid.add(createGridLabel("",false));
            }
            else {
                // limiteMin is also a step count. Halving it gives the first column to draw.
                for ( int j = limiteMin/2 ; j < limiteColumnas ; ++j ) {
                    ArrayList<Integer> lista = preferencias.Fila(i);
                    if ( lista.size() > j ) {
                        boolean tachado = false;
                        if (estabilidad != null) {
                            ArrayList<Integer> listaEst = estabilidad.Fila(i);
                            // Crosses out an entry whose stability value is 0. This is skipped for
                            // the last column while the step count is odd. The row of estabilidad
                            // must have an entry at every j reached here.
                            if ( (j < limiteColumnas-1 || l==0) && listaEst.get(j).intValue() == 0 )
                                tachado = true;
                        }
                        PintarElemento(grid,letraValor,lista.get(j),tachado);
                    }
                    else {
                        grid.add(createGridLabel("",false));
                    }
                }
            }
	}
	// This border is the offset that Borde() reports and that clicks are converted against.
	grid.setBorder(BorderFactory.createEmptyBorder(tam_borde, tam_borde, tam_borde, tam_borde));
	posicion.add(grid);
    }

    /* Devuelve el tamaño del borde */
    public int Borde() {
	return tam_borde;
    }

    /* Devuelve el tamaño de la celda */
    public int Celda() {
	return tam_celda;
    }
}
