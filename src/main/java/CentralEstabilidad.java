/*
 * Shows two square preference matrices, held by the Generador objects A and B, side by side in a
 * GridBagLayout, and draws the matching results of one or two Emparejador objects in the row below
 * them. IniciarPreferencias builds the preference panels, and mouse clicks edit their cells while
 * iteracion is 0. IniciarEmparejamientos then fixes referencia, and Fin, Lista, Paso, Atras and
 * Inicio rebuild E and E2 and redraw them up to a step count kept in iteracion, which is also
 * pushed to the sidebar. IncluirSideBar must be called before ModificarDimension or any step
 * method, and ModificarDimension must set dimension before IniciarPreferencias builds the
 * matrices.
 */
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.UIManager;

public class CentralEstabilidad extends JPanel implements MouseListener {

    /* Dimensión de las matrices */
    private int dimension;

    /* Número de acualización del tablero */
    private int iteracion;

    /* Ventana principal */
    private JFrame window;

    /* Barra de estado */
    private JTextPane statusbar;

    /* Generador de A */
    private Generador A;

    /* Generador de B */
    private Generador B;

    /* Emparejador que propone A */
    private Emparejador E;

    /* Emparejador que propone B */
    private Emparejador E2;

    /* Panel de A */
    private JPanel matrizA;

    /* Panel de B */
    private JPanel matrizB;

    /* Panel del emparejador que propone A */
    private JPanel matrizE;

    /* Panel del emparejador que propone B */
    private JPanel matrizE2;

    /* Representación de la matriz A en el panel matrizA */
    private Cuadricula cuadriculaA;

    /* Representación de la matriz B en el panel matrizB */
    private Cuadricula cuadriculaB;

    /* Representación de la matriz E en el panel matrizE */
    private Cuadricula cuadriculaE;

    /* Representación de la matriz E2 en el panel matrizE2 */
    private Cuadricula cuadriculaE2;

    /* Ventana donde rellenar las preferencias de cierto agente */
    private Celda celdaA;

    /* Ventana donde rellenar las preferencias de cierto agente */
    private Celda celdaB;

    /* Barra de tareas */
    private SideBarEstabilidad sidebar;

    /* Cadena que guarda que matrices son propuestas o receptoras */
    private String referencia;

    /* Mensajes en un idioma concreto */
    private String start, A_completo, B_completo, A_erroneo, B_erroneo, over;
    /**
     * Source of every user-visible text; CambiarIdioma reads message keys from it with
     * getProperty.
     */
    private Idioma idioma;

    /* Constructor de la clase */
    public CentralEstabilidad(JFrame p, JTextPane s, Idioma lang) {
        idioma = lang;
        // celdaA and celdaB are still null here, so CambiarIdioma only loads the message strings.
        CambiarIdioma(idioma);
        // These UIManager keys are global, so they affect every JOptionPane in the application,
        // not just this panel's dialogs.
        UIManager.put("OptionPane.okButtonText", "Ok");
        UIManager.put("OptionPane.inputDialogTitle", null);
        window = p;
        statusbar = s;
        // Starting at 0 enables mouse editing of the preference cells, because mousePressed
        // accepts clicks only at iteracion 0.
        iteracion = 0;
    }

    /* Coloca el panel de A en la ventana */
    private void ColocarA() {
        GridBagConstraints restricciones = new GridBagConstraints();
        // A occupies grid cell (0,0) and B occupies (1,0), leaving row 1 for the matching panels.
        restricciones.gridx = 0;
        restricciones.gridy = 0;
        add(matrizA,restricciones);
    }

    /* Coloca el panel de B en la ventana */
    private void ColocarB() {
        GridBagConstraints restricciones = new GridBagConstraints();
        restricciones.gridx = 1;
        restricciones.gridy = 0;
        add(matrizB,restricciones);
    }

    /* Coloca los paneles de los emparejamientos en la ventana */
    private void ColocarE() {
        GridBagConstraints restricciones = new GridBagConstraints();
        // A single result spans both columns with gridwidth 2. Any referencia other than "as" or
        // "bs" puts E at column 0 and E2 at column 1. referencia must already be set by
        // IniciarEmparejamientos.
        if ( referencia.equals("as") ) {
            restricciones.gridx = 0;
            restricciones.gridy = 1;
            restricciones.gridwidth = 2;
            add(matrizE,restricciones);
        }
        else if ( referencia.equals("bs") ) {
            restricciones.gridx = 0;
            restricciones.gridy = 1;
            restricciones.gridwidth = 2;
            add(matrizE2,restricciones);
        }
        else {
            restricciones.gridx = 0;
            restricciones.gridy = 1;
            add(matrizE,restricciones);
            restricciones.gridx = 1;
            restricciones.gridy = 1;
            add(matrizE2,restricciones);
        }
    }

    /* Inicializa a matrices vacias los paneles */
    private void CrearPaneles() {
        // Each call creates fresh inner panels, so mouse listeners added to older panels do not
        // pile up.
        setLayout( new GridBagLayout() );
        matrizA = new JPanel( new GridBagLayout() );
        matrizB = new JPanel( new GridBagLayout() );
    }

    /* Crea los paneles de los emparejamientos */
    private void CrearPanelesE() {
        matrizE = new JPanel( new GridBagLayout() );
        matrizE2 = new JPanel( new GridBagLayout() );
    }

    /* Introduce las matrices indicadas en sus respectivos paneles */
    private void CrearCuadricula(String donde) {
        // Preference matrices pass limiteMax 2*dimension, which Cuadricula halves back to
        // dimension columns, so the whole matrix is drawn.
        if ( donde.equals("as") ) {
            cuadriculaA = new Cuadricula(dimension,A.Matriz().Incompleto());
            cuadriculaA.PintarCuadricula(matrizA,A.Matriz(),null,"as",0,2*dimension);
        }
        else if ( donde.equals("bs") ) {
            cuadriculaB = new Cuadricula(dimension,B.Matriz().Incompleto());
            cuadriculaB.PintarCuadricula(matrizB,B.Matriz(),null,"bs",0,2*dimension);
        }
        else if ( donde.equals("E") ) {
            // With limits 0 and 0 Cuadricula draws one empty cell per row, giving a blank
            // one-column placeholder before any step is run.
            if ( referencia.equals("as") ) {
                cuadriculaE = new Cuadricula(dimension,1,E.MatrizPropuestas().Incompleto());
                cuadriculaE.PintarCuadricula(matrizE,E.MatrizPropuestas(),E.MatrizEstabilidad(),"as",0,0);
            }
            else if ( referencia.equals("bs") ) {
                cuadriculaE2 = new Cuadricula(dimension,1,E2.MatrizPropuestas().Incompleto());
                cuadriculaE2.PintarCuadricula(matrizE2,E2.MatrizPropuestas(),E2.MatrizEstabilidad(),"bs",0,0);
            }
            else if ( referencia.equals("ambos") ) {
                cuadriculaE = new Cuadricula(dimension,1,E.MatrizPropuestas().Incompleto());
                cuadriculaE.PintarCuadricula(matrizE,E.MatrizPropuestas(),E.MatrizEstabilidad(),"as",0,0);
                cuadriculaE2 = new Cuadricula(dimension,1,E2.MatrizPropuestas().Incompleto());
                cuadriculaE2.PintarCuadricula(matrizE2,E2.MatrizPropuestas(),E2.MatrizEstabilidad(),"bs",0,0);
            }
        }
        else if ( donde.equals("lista") ) {
            // The total step count of a result is its proposal columns plus stability columns
            // minus one. Both counts are computed here, so E and E2 must both have been matched
            // even when only one is shown.
            int pintarE = E.MatrizPropuestas().ColumnasMatriz()+E.MatrizEstabilidad().ColumnasMatriz()-1;
            int pintarE2 = E2.MatrizPropuestas().ColumnasMatriz()+E2.MatrizEstabilidad().ColumnasMatriz()-1;
            if ( referencia.equals("as") ) {
                cuadriculaE = new Cuadricula(dimension,1,E.MatrizPropuestas().Incompleto());
                // Limits pintarE-1 and pintarE make Cuadricula draw only the final column. For
                // example, pintarE 5 gives j from 2 up to ceil(5/2)=3, so only column index 2 is
                // drawn.
                cuadriculaE.PintarCuadricula(matrizE,E.MatrizPropuestas(),E.MatrizEstabilidad(),"as",pintarE-1,pintarE);
            }
            else if ( referencia.equals("bs") ) {
                cuadriculaE2 = new Cuadricula(dimension,1,E2.MatrizPropuestas().Incompleto());
                cuadriculaE2.PintarCuadricula(matrizE2,E2.MatrizPropuestas(),E2.MatrizEstabilidad(),"bs",pintarE2-1,pintarE2);
            }
            else if ( referencia.equals("ambos") ) {
                cuadriculaE = new Cuadricula(dimension,1,E.MatrizPropuestas().Incompleto());
                cuadriculaE.PintarCuadricula(matrizE,E.MatrizPropuestas(),E.MatrizEstabilidad(),"as",pintarE-1,pintarE);
                cuadriculaE2 = new Cuadricula(dimension,1,E2.MatrizPropuestas().Incompleto());
                cuadriculaE2.PintarCuadricula(matrizE2,E2.MatrizPropuestas(),E2.MatrizEstabilidad(),"bs",pintarE2-1,pintarE2);
            }
        }
    }

    /* Introduce las matrices indicadas en la lista en sus respectivos paneles */
    private void CrearCuadricula(int limite) {
        // Each result column takes two steps, so limite steps show ceil(limite/2) columns. For
        // example, limite 5 gives 3. With an odd limite, Cuadricula leaves the last column's
        // proposals without crosses.
        int limiteColumnas;
        if ( limite%2 > 0)
            limiteColumnas = limite/2 + 1;
        else
            limiteColumnas = limite/2;
        if ( referencia.equals("as") ) {
            cuadriculaE = new Cuadricula( E.MatrizPropuestas().NumeroFilas(),
                    limiteColumnas, E.MatrizPropuestas().Incompleto() );
            cuadriculaE.PintarCuadricula(matrizE,E.MatrizPropuestas(),E.MatrizEstabilidad(),"as",0,limite);
        }
        else if ( referencia.equals("bs") ){
            cuadriculaE2 = new Cuadricula( E2.MatrizPropuestas().NumeroFilas(),
                    limiteColumnas, E2.MatrizPropuestas().Incompleto() );
            cuadriculaE2.PintarCuadricula(matrizE2,E2.MatrizPropuestas(),E2.MatrizEstabilidad(),"bs",0,limite);
        }
        else {
            // In "ambos" mode, steps are spent on E first, up to E's own total tamano, and the
            // remainder goes to E2.
            int tamano = E.MatrizPropuestas().ColumnasMatriz()+E.MatrizEstabilidad().ColumnasMatriz()-1;
            int cE,limiteE,cE2,limiteE2;
            if (limite>tamano) {
                // Once limite passes tamano, E is drawn complete: its Cuadricula gets all of E's
                // proposal columns and limiteE equals tamano.
                cE = E.MatrizPropuestas().ColumnasMatriz();
                // Example: tamano 5 with 3 columns in E and limite 8. limiteE2 is 3, so E2 draws
                // ceil(3/2) = 2 columns and cE2 is 2.
                cE2 = (limite-tamano+1)/2;
                limiteE = tamano;
                limiteE2 = limite-tamano;
            }
            else {
                // Until E is finished, E2 gets one column and a limit of 0, which Cuadricula
                // renders as an empty cell per row.
                cE = limiteColumnas;
                cE2 = 1;
                limiteE = limite;
                limiteE2 = 0;
            }
            cuadriculaE = new Cuadricula( E.MatrizPropuestas().NumeroFilas(),
                    cE, E.MatrizPropuestas().Incompleto() );
            cuadriculaE.PintarCuadricula(matrizE,E.MatrizPropuestas(),E.MatrizEstabilidad(),"as",0,limiteE);
            cuadriculaE2 = new Cuadricula( E2.MatrizPropuestas().NumeroFilas(),
                    cE2, E2.MatrizPropuestas().Incompleto() );
            cuadriculaE2.PintarCuadricula(matrizE2,E2.MatrizPropuestas(),E2.MatrizEstabilidad(),"bs",0,limiteE2);
        }
    }

    /* Vacia el panel de A */
    private void VaciarA() {
        // Detaches the panel from this container as well as clearing it, so the matching Colocar
        // call must follow to show it again. matrizA must exist, so IniciarPreferencias has to run
        // first.
        matrizA.removeAll();
        remove(matrizA);
        repaint();
    }

    /* Vacia el panel de B */
    private void VaciarB() {
        matrizB.removeAll();
        remove(matrizB);
        repaint();
    }

    /* Vacia el panel de los emparejamientos */
    private void VaciarE() {
        // The null checks let this run on the first call, before CrearPanelesE has created the
        // matching panels.
        if ( matrizE != null ) {
            matrizE.removeAll();
            remove(matrizE);
        }
        if ( matrizE != null ) {
            matrizE2.removeAll();
            remove(matrizE2);
        }
        repaint();
    }

    /* Devuelve el número de fila o columna */
    private int Posicion(int num) {
        // Converts a pixel offset inside a matrix panel into a cell index using A's border (20)
        // and cell size (40). B has the same geometry, so A's values serve both panels. For
        // example, 85 gives (85-20)/40 = 1. A point inside the border gives -1.
        if ( (num-cuadriculaA.Borde()) < 0 ) return -1;
        return (num-cuadriculaA.Borde())/cuadriculaA.Celda();
    }

    /* Incluimos la barra de tareas */
    public void IncluirSideBar(SideBarEstabilidad s) {
        // Required before ModificarDimension and the step methods, all of which call sidebar.
        sidebar = s;
    }

    /* Crea paneles de emparejamiento nuevos */
    public void IniciarPreferencias() {
        // Clears every component, including any matching panels, then builds empty matrices of the
        // current dimension. Each matrix gets its own Celda edit window, and the one listener is
        // registered on both new panels.
        BorrarTodo();
        A = new Generador(dimension);
        B = new Generador(dimension);
        celdaA = new Celda(this, A, idioma);
        celdaB = new Celda(this, B, idioma);
        CrearPaneles();
        CrearCuadricula("as");
        CrearCuadricula("bs");
        ColocarA();
        ColocarB();
        matrizA.addMouseListener(this);
        matrizB.addMouseListener(this);
        window.setVisible(true);
    }

    /* Crea paneles de emparejamiento y los muestra */
    public void IniciarEmparejamientos(String s) {
        // The new Emparejador objects have not run Emparejar yet, so only blank placeholders are
        // drawn. The referencia chosen here controls the layout and step counts of all later
        // steps.
        VaciarE();
        E = new Emparejador();
        E2 = new Emparejador();
        referencia = s;
        CrearPanelesE();
        CrearCuadricula("E");
        ColocarE();
        window.setVisible(true);
    }

    /* Rellena los paneles según el modo indicado */
    public void Completar(String modo) {
        // Generador is rebuilt from the current matrix, so cells the user has already entered
        // survive before Rellenar fills the matrix according to modo.
        VaciarA();
        VaciarB();
        A = new Generador(dimension,A.Matriz());
        B = new Generador(dimension,B.Matriz());
        A.Rellenar(modo);
        B.Rellenar(modo);
        CrearCuadricula("as");
        CrearCuadricula("bs");
        ColocarA();
        ColocarB();
        window.setVisible(true);
    }

    /* Borramos el contenido de los paneles */
    public void Borrar() {
        // Same rebuild as Completar, but Vaciar empties the matrices instead of filling them.
        VaciarA();
        VaciarB();
        A = new Generador(dimension,A.Matriz());
        B = new Generador(dimension,B.Matriz());
        A.Vaciar();
        B.Vaciar();
        CrearCuadricula("as");
        CrearCuadricula("bs");
        ColocarA();
        ColocarB();
        window.setVisible(true);
    }

    /* Comprueba si los paneles son válidos para un cálculo concreto */
    public boolean AlgoritmoCorrecto(String problema) {
        // "LC" requires both matrices to be complete, and any other problem requires both to pass
        // EsIncompleto. A is checked first, so only the first failing matrix's message is shown.
        if ( problema.equals("LC") ) {
            if ( !A.EsCompleto() ) {
                JOptionPane.showMessageDialog(this, A_completo, null, JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
            else if ( !B.EsCompleto() ) {
                JOptionPane.showMessageDialog(this, B_completo, null, JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
            else {
                return true;
            }
        }
        else {
            if ( !A.EsIncompleto() ) {
                JOptionPane.showMessageDialog(this, A_erroneo, null, JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
            else if ( !B.EsIncompleto() ) {
                JOptionPane.showMessageDialog(this, B_erroneo, null, JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
            else {
                return true;
            }
        }
    }

    /* Actulizamos el panel A */
    public void ActualizarA() {
        // Called after a cell of A is edited, either through Celda or by a non-primary click, to
        // redraw A from its stored matrix.
        VaciarA();
        A = new Generador(dimension,A.Matriz());
        CrearCuadricula("as");
        ColocarA();
        window.setVisible(true);
    }

    /* Actulizamos el panel B */
    public void ActualizarB() {
        VaciarB();
        B = new Generador(dimension,B.Matriz());
        CrearCuadricula("bs");
        ColocarB();
        window.setVisible(true);
    }

    /* Genera la representación final de la matriz */
    public void Fin() {
        VaciarE();
        // At step 0 the matching is computed both ways: E with A's preferences proposing to B, and
        // E2 with B proposing to A. Later steps reuse the stored proposal and stability matrices.
        if (iteracion==0) {
            E = new Emparejador();
            E.Emparejar(A.Matriz(),B.Matriz());
            E2 = new Emparejador();
            E2.Emparejar(B.Matriz(),A.Matriz());
        }
        else {
            E = new Emparejador(E.MatrizPropuestas(),E.MatrizEstabilidad());
            E2 = new Emparejador(E2.MatrizPropuestas(),E2.MatrizEstabilidad());
        }
        if ( referencia.equals("ambos") ) {
            // Jumps to the last step. For example, if E has 3 proposal columns and 3 stability
            // columns, it has 3+3-1 = 5 steps, and "ambos" adds E2's count to this.
            iteracion = E.MatrizPropuestas().ColumnasMatriz() + E.MatrizEstabilidad().ColumnasMatriz() - 1 +
                    E2.MatrizPropuestas().ColumnasMatriz() + E2.MatrizEstabilidad().ColumnasMatriz() - 1;
        }
        else if ( referencia.equals("as") ) {
            iteracion = E.MatrizPropuestas().ColumnasMatriz() + E.MatrizEstabilidad().ColumnasMatriz() - 1;
        }
        else {
            iteracion = E2.MatrizPropuestas().ColumnasMatriz() + E2.MatrizEstabilidad().ColumnasMatriz() - 1;
        }
        // The count is pushed to the sidebar before drawing, so the sidebar shows the final step.
        sidebar.ModificacionIteracion(iteracion);
        CrearCuadricula(iteracion);
        ColocarE();
        window.setVisible(true);
        JOptionPane.showMessageDialog(this,over,null,JOptionPane.INFORMATION_MESSAGE);
    }

    /* Ejecuta la iteración 0,...,n */
    public void Lista() {
        // Computes the same final step count as Fin, but draws only each result's last column
        // through the "lista" mode and enables the sidebar's return to the start.
        VaciarE();
        if (iteracion==0) {
            E = new Emparejador();
            E.Emparejar(A.Matriz(),B.Matriz());
            E2 = new Emparejador();
            E2.Emparejar(B.Matriz(),A.Matriz());
        }
        else {
            E = new Emparejador(E.MatrizPropuestas(),E.MatrizEstabilidad());
            E2 = new Emparejador(E2.MatrizPropuestas(),E2.MatrizEstabilidad());
        }
        if ( referencia.equals("ambos") ) {
            iteracion = E.MatrizPropuestas().ColumnasMatriz() + E.MatrizEstabilidad().ColumnasMatriz() - 1 +
                    E2.MatrizPropuestas().ColumnasMatriz() + E2.MatrizEstabilidad().ColumnasMatriz() - 1;
        }
        else if ( referencia.equals("as") ) {
            iteracion = E.MatrizPropuestas().ColumnasMatriz() + E.MatrizEstabilidad().ColumnasMatriz() - 1;
        }
        else {
            iteracion = E2.MatrizPropuestas().ColumnasMatriz() + E2.MatrizEstabilidad().ColumnasMatriz() - 1;
        }
        sidebar.ModificacionIteracion(iteracion);
        sidebar.HabilitarInicio();
        CrearCuadricula("lista");
        ColocarE();
        window.setVisible(true);
        JOptionPane.showMessageDialog(this,over,null,JOptionPane.INFORMATION_MESSAGE);
    }

    /* Pasa a la siguiente generación */
    public void Paso() {
        // maximo is the final step count for the current referencia, computed the same way as in
        // Fin.
        int maximo;
        if ( referencia.equals("as") ) {
            maximo = E.MatrizPropuestas().ColumnasMatriz() + E.MatrizEstabilidad().ColumnasMatriz() - 1;
        }
        else if ( referencia.equals("bs") ){
            maximo = E2.MatrizPropuestas().ColumnasMatriz() + E2.MatrizEstabilidad().ColumnasMatriz() - 1;
        }
        else {
            maximo = E.MatrizPropuestas().ColumnasMatriz() + E.MatrizEstabilidad().ColumnasMatriz() - 1 +
                    E2.MatrizPropuestas().ColumnasMatriz() + E2.MatrizEstabilidad().ColumnasMatriz() - 1;
        }
        // At the final step only the end message is shown, and the panels stay as they are.
        if ( iteracion == maximo ) JOptionPane.showMessageDialog(this,over,null,JOptionPane.INFORMATION_MESSAGE);
        else {
            VaciarE();
            if (iteracion == 0) {
                E = new Emparejador();
                E.Emparejar(A.Matriz(),B.Matriz());
                E2 = new Emparejador();
                E2.Emparejar(B.Matriz(),A.Matriz());
            }
            else {
                E = new Emparejador(E.MatrizPropuestas(),E.MatrizEstabilidad());
                E2 = new Emparejador(E2.MatrizPropuestas(),E2.MatrizEstabilidad());
            }
            // Advances one step. For example, going from 2 to 3 draws ceil(3/2) = 2 columns, and
            // the second of them is left without crosses.
            iteracion++;
            sidebar.ModificacionIteracion(iteracion);
            CrearCuadricula(iteracion);
            ColocarE();
            window.setVisible(true);
        }
    }

    /* Vuelve a la generación anterior */
    public void Atras() {
        VaciarE();
        // The results are rebuilt first because VaciarE removed their panels. Only then is the
        // step lowered.
        if (iteracion==0) {
            E = new Emparejador();
            E.Emparejar(A.Matriz(),B.Matriz());
            E2 = new Emparejador();
            E2.Emparejar(B.Matriz(),A.Matriz());
        }
        else {
            E = new Emparejador(E.MatrizPropuestas(),E.MatrizEstabilidad());
            E2 = new Emparejador(E2.MatrizPropuestas(),E2.MatrizEstabilidad());
        }
        // At step 0 the count stays put, and the blank step-0 view is redrawn.
        if (iteracion>0) {
            iteracion--;
            sidebar.ModificacionIteracion(iteracion);
        }
        CrearCuadricula(iteracion);
        ColocarE();
        window.setVisible(true);
    }

    /* Vuelve a la iteración de partida */
    public void Inicio() {
        VaciarE();
        if (iteracion==0) {
            E = new Emparejador();
            E.Emparejar(A.Matriz(),B.Matriz());
            E2 = new Emparejador();
            E2.Emparejar(B.Matriz(),A.Matriz());
        }
        else {
            E = new Emparejador(E.MatrizPropuestas(),E.MatrizEstabilidad());
            E2 = new Emparejador(E2.MatrizPropuestas(),E2.MatrizEstabilidad());
        }
        // Returning to step 0 also makes mousePressed accept cell edits again.
        iteracion = 0;
        sidebar.ModificacionIteracion(iteracion);
        CrearCuadricula(iteracion);
        ColocarE();
        window.setVisible(true);
    }

    /* Borramos toda la representación */
    public void BorrarTodo() {
        // Removes every child of this panel, so both preference panels and matching panels must be
        // rebuilt afterwards.
        removeAll();
        repaint();
    }

    /* Retocamos la dimensión */
    public void ModificarDimension(int d) {
        // Only the stored size changes, and IniciarPreferencias must run afterwards to build
        // matrices of the new size. Resetting iteracion re-enables cell editing.
        dimension = d;
        iteracion = 0;
        sidebar.ModificacionIteracion(iteracion);
    }

    /* Cambiamos el idioma */
    public void CambiarIdioma(Idioma lang) {
        idioma = lang;
        // The Celda windows exist only after IniciarPreferencias, hence the null checks.
        if ( celdaA != null ) celdaA.CambiarIdioma(idioma);
        if ( celdaB != null ) celdaB.CambiarIdioma(idioma);
        // The messages are cached in fields, so dialogs use the new language only after this runs.
        start = new String(idioma.getProperty("start"));
        A_completo = new String(idioma.getProperty("A_completo"));
        B_completo = new String(idioma.getProperty("B_completo"));
        A_erroneo = new String(idioma.getProperty("A_erroneo"));
        B_erroneo = new String(idioma.getProperty("B_erroneo"));
        over = new String(idioma.getProperty("over"));
    }

    /* Método implementado por MouseListener */
    public void mouseClicked(MouseEvent e) {}

    /* Método implementado por MouseListener */
    public void mousePressed(MouseEvent e) {
        // Cell editing is allowed only before any matching step has been drawn. The listener is
        // shared by both matrix panels, so coordinates are relative to whichever panel was
        // clicked.
        if ( iteracion == 0 ) {
            // No header row is drawn, so the first vertical index is row 1. The first horizontal
            // index is the row-label column, so columns count from 1 there. For example, a click
            // at (100,30) gives column (100-20)/40 = 2 and row (30-20)/40+1 = 1.
            int fila = Posicion(e.getY())+1;
            int columna = Posicion(e.getX());
            if ( fila > 0 && fila <= dimension && columna > 0 && columna <= dimension ) {
                // The panel is told apart by comparing screen x with the left edge of B's panel.
                // The other matrix's edit window is closed so that only one is open.
                if (e.getXOnScreen()<matrizB.getLocationOnScreen().x) {
                    celdaB.dispose();
                    // The primary button opens the edit window. Any other button clears the cell
                    // to the matrix's incompleto value and redraws it.
                    if (e.getButton()==MouseEvent.BUTTON1) {
                        celdaA.InicializarComponentes("A",fila,columna);
                        celdaA.setVisible(true);
                    }
                    else {
                        A.Modificar(fila,columna,A.Matriz().Incompleto());
                        ActualizarA();
                    }
                }
                else {
                    // The click fell on or right of B's panel, so it edits B and closes A's edit
                    // window.
                    celdaA.dispose();
                    if (e.getButton()==MouseEvent.BUTTON1) {
                        celdaB.InicializarComponentes("B",fila,columna);
                        celdaB.setVisible(true);
                    }
                    else {
                        B.Modificar(fila,columna,B.Matriz().Incompleto());
                        ActualizarB();
                    }
                }
            }
        }
        else {
            // Any click after matching has started only reminds the user to return to the starting
            // step.
            JOptionPane.showMessageDialog(this,start,null,JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /* Método implementado por MouseListener */
    public void mouseReleased(MouseEvent e) {}

    /* Método implementado por MouseListener */
    public void mouseExited(MouseEvent e) {
        // The status bar hint is cleared when the pointer leaves a matrix panel.
        statusbar.setText("");
    }

    /* Método implementado por MouseListener */
    public void mouseEntered(MouseEvent e) {
        // The hint text is read directly from idioma on every entry, so it follows language
        // changes without being cached.
        statusbar.setText(idioma.getProperty("celda"));
    }
}
