/*
 * Drives the File menu and the toolbar through the running window with the Pantalla helper. It
 * checks that New validates the dimension and draws empty A and B grids, that Close empties the
 * central area and disables every algorithm, preference and reference control, and that Exit
 * closes the frame as its title-bar button does. Each test starts the program with
 * Pantalla.Iniciar and ends by disposing every window.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Menú Archivo y barra de herramientas: Nuevo, Cerrar y Salir. */
@Timeout(60)
class ArchivoTest {

    /**
     * Disposes every window after each test, so Iniciar and Ventana in the next test find only
     * that test's own frame and dialogs.
     */
    @AfterEach
    void Cerrar() throws Exception {
        Pantalla.CerrarTodo();
    }

    @Test
    void NuevoPideUnaDimensionValidaYDibujaLasMatricesVacias() throws Exception {
        JFrame v = Pantalla.Iniciar();
        // Pulsar posts the click with invokeLater, so the test does not block while New's window
        // or a modal message is open.
        Pantalla.Pulsar(Pantalla.Menu(v, "Nuevo"));
        // Dimension types into the open New window and presses its button. A value that is not a
        // number raises a message, which Mensaje reads and closes before the next attempt.
        Pantalla.Dimension("abc");
        assertEquals("'abc' no es un número entero.", Pantalla.Mensaje());
        // 150 parses as an integer but lies outside 1 to 99, so a different, range message is
        // expected.
        Pantalla.Dimension("150");
        assertEquals("La dimensión 150 no está entre 1 y 99.", Pantalla.Mensaje());
        Pantalla.Dimension("3");
        // A valid dimension closes the New window, so no visible Nuevo frame is left.
        assertNull(Pantalla.Ventana(Nuevo.class));
        // Panel selects by grid position: column 0, row 0 is matrix A and column 1, row 0 is
        // matrix B.
        String[][] a = Pantalla.Leer(Pantalla.Panel(v, 0, 0)), b = Pantalla.Leer(Pantalla.Panel(v, 1, 0));
        // Each row is its label followed by n empty cells, so dimension 3 gives rows of 4 strings.
        assertArrayEquals(new String[][] {{"A1", "", "", ""}, {"A2", "", "", ""}, {"A3", "", "", ""}}, a);
        assertArrayEquals(new String[][] {{"B1", "", "", ""}, {"B2", "", "", ""}, {"B3", "", "", ""}}, b);
        SideBarEstabilidad s = Pantalla.Uno(v, SideBarEstabilidad.class);
        // Right after New, only the algorithm choice and Borrar are enabled. Completar and the
        // reference buttons stay off until LC or LI is chosen.
        assertTrue(Pantalla.Boton(s, "LC").isEnabled() && Pantalla.Boton(s, "borrar").isEnabled());
        assertFalse(Pantalla.Boton(s, "completar").isEnabled() || Pantalla.Boton(s, "as").isEnabled());
        assertTrue(Pantalla.Menu(v, "Listas incompletas (LI)").isEnabled() && Pantalla.Menu(v, "Borrar").isEnabled());
        // La barra de herramientas abre la misma ventana.
        Pantalla.Nuevo(v, "2");
        // The toolbar route with 2 redraws B with 2 rows, replacing the 3 rows drawn earlier.
        assertEquals(2, Pantalla.Leer(Pantalla.Panel(v, 1, 0)).length);
    }

    @Test
    void CerrarVaciaLaZonaCentralYApagaLasOpciones() throws Exception {
        JFrame v = Pantalla.Iniciar();
        Pantalla.Nuevo(v, "3");
        SideBarEstabilidad s = Pantalla.Uno(v, SideBarEstabilidad.class);
        // LC followed by reference A switches on the most controls, so the loops below can check
        // that Close turns all of them off.
        Pantalla.Pulsar(Pantalla.Boton(s, "LC"));
        Pantalla.Pulsar(Pantalla.Boton(s, "as"));
        Pantalla.Pulsar(Pantalla.Boton(Pantalla.Uno(v, ToolBarEstabilidad.class), "cerrar"));
        assertEquals(0, Pantalla.Uno(v, CentralEstabilidad.class).getComponentCount());
        for (String c : List.of("LC", "LI", "borrar", "completar", "as", "bs", "ambos", "inicio", "atras", "play", "end", "lista"))
            assertFalse(Pantalla.Boton(s, c).isEnabled(), c);
        for (String m : List.of("Listas completas (LC)", "Listas incompletas (LI)", "Borrar", "Completar", "Propone A", "Propone B", "Ambos"))
            assertFalse(Pantalla.Menu(v, m).isEnabled(), m);
        // Close also clears the chosen algorithm, so Algoritmo returns null.
        assertNull(s.Algoritmo());
    }

    @Test
    void SalirCierraLaVentanaComoSuBotonDeCierre() throws Exception {
        JFrame v = Pantalla.Iniciar();
        AtomicBoolean cerrando = new AtomicBoolean();
        // The close operation and the listener are installed on the event thread before Exit is
        // clicked.
        SwingUtilities.invokeAndWait(() -> {
            // En la prueba se cierra sin terminar la JVM; el programa usa EXIT_ON_CLOSE.
            v.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            v.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent e) {
                    cerrando.set(true);
                }
            });
        });
        Pantalla.Pulsar(Pantalla.Menu(v, "Salir"));
        // Exit has to pass through windowClosing, as the title-bar button does, and the dispose
        // leaves the frame no longer displayable.
        assertTrue(cerrando.get());
        assertFalse(v.isDisplayable());
    }
}
