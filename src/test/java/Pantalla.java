import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Ayuda de las pruebas: arranca EeE como lo arranca el usuario, busca sus partes en el árbol de
 * componentes, las pulsa en el hilo de eventos y lee y cierra los mensajes modales.
 */
final class Pantalla {

    private Pantalla() {}

    /** Arranca el programa y devuelve su ventana principal cuando ya se ve. */
    static JFrame Iniciar() throws Exception {
        EeE.main();
        for (int i = 0; i < 200; i++) {
            Esperar();
            for (Frame f : Frame.getFrames())
                if (f.isShowing() && f instanceof JFrame && ((JFrame) f).getJMenuBar() instanceof MenuBarEstabilidad)
                    return (JFrame) f;
            Thread.sleep(50);
        }
        throw new AssertionError("La ventana principal no se abrió");
    }

    /** Cierra todas las ventanas que haya dejado una prueba. */
    static void CerrarTodo() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) w.dispose();
        });
    }

    /** Espera a que el hilo de eventos haya atendido todo lo pendiente. */
    static void Esperar() throws Exception {
        SwingUtilities.invokeAndWait(() -> {});
    }

    /** Pulsa un botón sin esperar a que se cierre el mensaje modal que pueda abrir. */
    static void Pulsar(AbstractButton b) throws Exception {
        SwingUtilities.invokeLater(b::doClick);
        Esperar();
    }

    /** Todos los componentes de un tipo bajo la raíz, en orden de árbol. */
    static <T extends Component> List<T> Buscar(Container raiz, Class<T> tipo) {
        List<T> lista = new ArrayList<>();
        for (Component c : raiz.getComponents()) {
            if (tipo.isInstance(c)) lista.add(tipo.cast(c));
            if (c instanceof Container) lista.addAll(Buscar((Container) c, tipo));
        }
        return lista;
    }

    /** El primer componente de un tipo bajo la raíz. */
    static <T extends Component> T Uno(Container raiz, Class<T> tipo) {
        return Buscar(raiz, tipo).get(0);
    }

    /** Elemento de menú por su texto. */
    static JMenuItem Menu(JFrame v, String texto) {
        for (Component c : v.getJMenuBar().getComponents())
            for (Component m : ((JMenu) c).getMenuComponents())
                if (m instanceof JMenuItem && texto.equals(((JMenuItem) m).getText())) return (JMenuItem) m;
        throw new AssertionError("No hay elemento de menú " + texto);
    }

    /** Botón por su comando bajo la raíz (barra de herramientas o barra lateral). */
    static AbstractButton Boton(Container raiz, String comando) {
        for (AbstractButton b : Buscar(raiz, AbstractButton.class))
            if (comando.equals(b.getActionCommand())) return b;
        throw new AssertionError("No hay botón " + comando);
    }

    /** La ventana visible de una clase, como Nuevo, Celda o Acerca. */
    static <T extends Frame> T Ventana(Class<T> tipo) throws Exception {
        Esperar();
        for (Frame f : Frame.getFrames())
            if (tipo.isInstance(f) && f.isShowing()) return tipo.cast(f);
        return null;
    }

    /** Lee el mensaje del JOptionPane abierto, lo cierra y lo devuelve. */
    static String Mensaje() throws Exception {
        for (int i = 0; i < 100; i++) {
            Esperar();
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing()) {
                    List<JOptionPane> op = Buscar((JDialog) w, JOptionPane.class);
                    if (!op.isEmpty()) {
                        String m = String.valueOf(op.get(0).getMessage());
                        SwingUtilities.invokeAndWait(w::dispose);
                        return m;
                    }
                }
            Thread.sleep(50);
        }
        throw new AssertionError("No apareció ningún mensaje");
    }

    /** Escribe en la caja de Nuevo y pulsa Ok. */
    static void Dimension(String valor) throws Exception {
        Nuevo n = Ventana(Nuevo.class);
        SwingUtilities.invokeAndWait(() -> Uno(n, JTextField.class).setText(valor));
        Pulsar(Uno(n, JButton.class));
    }

    /** El panel de la zona central en la columna y fila dadas: A (0,0), B (1,0), emparejamientos (x,1). */
    static JPanel Panel(JFrame v, int x, int y) {
        CentralEstabilidad central = Uno(v, CentralEstabilidad.class);
        GridBagLayout gb = (GridBagLayout) central.getLayout();
        for (Component c : central.getComponents())
            if (gb.getConstraints(c).gridx == x && gb.getConstraints(c).gridy == y) return (JPanel) c;
        return null;
    }

    /** Textos de una cuadrícula por filas; una propuesta tachada lleva delante "~". */
    static String[][] Leer(JPanel panel) {
        JPanel grid = (JPanel) panel.getComponent(0);
        int filas = ((GridLayout) grid.getLayout()).getRows();
        Component[] celdas = grid.getComponents();
        String[][] t = new String[filas][celdas.length / filas];
        for (int i = 0; i < celdas.length; i++) {
            JLabel l = (JLabel) celdas[i];
            t[i / t[0].length][i % t[0].length] = (l.getClass() != JLabel.class ? "~" : "") + l.getText();
        }
        return t;
    }

    /** Pulsa con el ratón (botón 1 o 3) la celda de fila y columna de 1 a n de la matriz A o B. */
    static void Clic(JPanel matriz, int fila, int columna, int boton) throws Exception {
        SwingUtilities.invokeLater(() -> {
            int x = 20 + 40 * columna + 20, y = 20 + 40 * (fila - 1) + 20;
            java.awt.Point p = matriz.getLocationOnScreen();
            matriz.dispatchEvent(new MouseEvent(matriz, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    boton == 1 ? InputEvent.BUTTON1_DOWN_MASK : InputEvent.BUTTON3_DOWN_MASK,
                    x, y, p.x + x, p.y + y, 1, false, boton));
        });
        Esperar();
    }

    /** Nuevo desde la barra de herramientas con la dimensión dada. */
    static void Nuevo(JFrame v, String n) throws Exception {
        Pulsar(Boton(Uno(v, ToolBarEstabilidad.class), "nuevo"));
        Dimension(n);
    }

    /** Botón de la ventana Celda abierta por su texto sin espacios: "Ok" o el de cierre. */
    static JButton BotonCelda(String texto) throws Exception {
        for (JButton b : Buscar(Ventana(Celda.class), JButton.class))
            if (b.getText().trim().equals(texto)) return b;
        throw new AssertionError("No hay botón " + texto + " en Celda");
    }

    /** Escribe el valor en la ventana Celda abierta y pulsa Ok. */
    static void Teclear(String valor) throws Exception {
        Celda c = Ventana(Celda.class);
        SwingUtilities.invokeAndWait(() -> Uno(c, JTextField.class).setText(valor));
        Pulsar(BotonCelda("Ok"));
    }

    /** Abre Celda con un clic izquierdo en la celda, escribe el valor y pulsa Ok. */
    static void Escribir(JPanel matriz, int fila, int columna, String valor) throws Exception {
        Clic(matriz, fila, columna, 1);
        Teclear(valor);
    }

    /** Rellena por filas la matriz A (x = 0) o B (x = 1) con Celda. */
    static void Rellenar(JFrame v, int x, int[][] valores) throws Exception {
        for (int i = 0; i < valores.length; i++)
            for (int j = 0; j < valores[i].length; j++)
                if (valores[i][j] > 0) Escribir(Panel(v, x, 0), i + 1, j + 1, "" + valores[i][j]);
    }

    /** Envía al componente la entrada o la salida del ratón. */
    static void Raton(Component c, int id) throws Exception {
        SwingUtilities.invokeAndWait(() -> c.dispatchEvent(
                new MouseEvent(c, id, System.currentTimeMillis(), 0, 1, 1, 1, false)));
    }
}
