/*
 * Checks the reference choice (A, B or both) and the step controls that drive the matchings area.
 * Preferences are typed cell by cell through Celda, a reference is chosen, and play, atras,
 * inicio, end and lista are pressed. After each press the matchings grid in row 1 of the central
 * area is read with Pantalla.Leer, where a "~" prefix marks a crossed-out proposal. The last test
 * checks that the steps first validate matrix A against the chosen algorithm and report a failure
 * in a message.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Referencia A, B o ambos y los pasos inicio, atras, play, end y lista. */
@Timeout(60)
class EmparejamientosTest {

    @AfterEach
    void Cerrar() throws Exception {
        Pantalla.CerrarTodo();
    }

    @Test
    void ReferenciaMuestraLasCuadriculasVaciasYEnciendeLosPasos() throws Exception {
        JFrame v = Pantalla.Iniciar();
        Pantalla.Nuevo(v, "2");
        SideBarEstabilidad s = Pantalla.Uno(v, SideBarEstabilidad.class);
        Pantalla.Pulsar(Pantalla.Boton(s, "LC"));
        // Reference A draws the matchings grid in column 0 of row 1, with one labelled, empty row
        // per member of A.
        Pantalla.Pulsar(Pantalla.Boton(s, "as"));
        assertArrayEquals(new String[][] {{"A1", ""}, {"A2", ""}}, Pantalla.Leer(Pantalla.Panel(v, 0, 1)));
        for (String c : List.of("inicio", "atras", "play", "end", "lista"))
            assertTrue(Pantalla.Boton(s, c).isEnabled(), c);
        // Propone B replaces that grid with B's rows in the same column and leaves column 1 empty.
        Pantalla.Pulsar(Pantalla.Menu(v, "Propone B"));
        assertArrayEquals(new String[][] {{"B1", ""}, {"B2", ""}}, Pantalla.Leer(Pantalla.Panel(v, 0, 1)));
        assertNull(Pantalla.Panel(v, 1, 1));
        // Ambos shows both grids side by side, A in column 0 and B in column 1.
        Pantalla.Pulsar(Pantalla.Boton(s, "ambos"));
        assertEquals("A1", Pantalla.Leer(Pantalla.Panel(v, 0, 1))[0][0]);
        assertEquals("B1", Pantalla.Leer(Pantalla.Panel(v, 1, 1))[0][0]);
    }

    @Test
    void LosPasosTachanLosRechazosYTerminanEnUnEmparejamientoEstable() throws Exception {
        JFrame v = Pantalla.Iniciar();
        Pantalla.Nuevo(v, "3");
        SideBarEstabilidad s = Pantalla.Uno(v, SideBarEstabilidad.class);
        Pantalla.Pulsar(Pantalla.Boton(s, "LC"));
        // Todos los de A prefieren primero a B2, que se queda con A3.
        Pantalla.Rellenar(v, 0, new int[][] {{2, 3, 1}, {2, 1, 3}, {2, 3, 1}});
        // B's second row is {3, 2, 1}, so B2 ranks A3 first among the three members of A that
        // propose to it.
        Pantalla.Rellenar(v, 1, new int[][] {{3, 2, 1}, {3, 2, 1}, {1, 2, 3}});
        Pantalla.Pulsar(Pantalla.Boton(s, "as"));
        // The first play shows each member of A proposing to its first choice, which is B2 in all
        // three rows.
        Pantalla.Pulsar(Pantalla.Boton(s, "play"));
        assertArrayEquals(new String[][] {{"A1", "B2"}, {"A2", "B2"}, {"A3", "B2"}}, Pantalla.Leer(Pantalla.Panel(v, 0, 1)));
        // The second play crosses out the rejections: B2 keeps A3 and rejects A1 and A2, whose
        // cells gain the "~" prefix.
        Pantalla.Pulsar(Pantalla.Boton(s, "play"));
        String[][] rechazos = {{"A1", "~B2"}, {"A2", "~B2"}, {"A3", "B2"}};
        assertArrayEquals(rechazos, Pantalla.Leer(Pantalla.Panel(v, 0, 1)));
        // The third play adds a column in which A1 and A2 propose to their second choices, B3 and
        // B1. A3 repeats B2, which still holds it.
        Pantalla.Pulsar(Pantalla.Boton(s, "play"));
        String[][] fin = {{"A1", "~B2", "B3"}, {"A2", "~B2", "B1"}, {"A3", "B2", "B2"}};
        assertArrayEquals(fin, Pantalla.Leer(Pantalla.Panel(v, 0, 1)));
        // A fourth play has nothing left to do, so it reports that the algorithm has ended instead
        // of adding a column.
        Pantalla.Pulsar(Pantalla.Boton(s, "play"));
        assertEquals("El algoritmo ha terminado.", Pantalla.Mensaje());
        // atras undoes exactly one step, returning to the grid with the rejections.
        Pantalla.Pulsar(Pantalla.Boton(s, "atras"));
        assertArrayEquals(rechazos, Pantalla.Leer(Pantalla.Panel(v, 0, 1)));
        // Mientras avanza no se pueden cambiar las preferencias.
        Pantalla.Clic(Pantalla.Panel(v, 0, 0), 1, 1, 1);
        assertEquals("Vuelva al inicio para cambiar las preferencias.", Pantalla.Mensaje());
        // inicio returns to the empty labelled rows, as they were right after the reference was
        // chosen.
        Pantalla.Pulsar(Pantalla.Boton(s, "inicio"));
        assertArrayEquals(new String[][] {{"A1", ""}, {"A2", ""}, {"A3", ""}}, Pantalla.Leer(Pantalla.Panel(v, 0, 1)));
        // end runs every remaining step at once and reaches the same final grid as repeated play.
        Pantalla.Pulsar(Pantalla.Boton(s, "end"));
        assertEquals("El algoritmo ha terminado.", Pantalla.Mensaje());
        assertArrayEquals(fin, Pantalla.Leer(Pantalla.Panel(v, 0, 1)));
        // lista keeps only each member's final partner: A1 with B3, A2 with B1 and A3 with B2.
        Pantalla.Pulsar(Pantalla.Boton(s, "lista"));
        assertEquals("El algoritmo ha terminado.", Pantalla.Mensaje());
        assertArrayEquals(new String[][] {{"A1", "B3"}, {"A2", "B1"}, {"A3", "B2"}}, Pantalla.Leer(Pantalla.Panel(v, 0, 1)));
    }

    @Test
    void LosPasosCompruebanLasMatricesAntesDeEmpezar() throws Exception {
        JFrame v = Pantalla.Iniciar();
        Pantalla.Nuevo(v, "2");
        SideBarEstabilidad s = Pantalla.Uno(v, SideBarEstabilidad.class);
        Pantalla.Pulsar(Pantalla.Boton(s, "LC"));
        // Only cell (1, 2) receives the value 1, because Rellenar skips zeros. Cell (1, 1) stays
        // empty and the second row is never written.
        Pantalla.Rellenar(v, 0, new int[][] {{0, 1}});
        Pantalla.Pulsar(Pantalla.Boton(s, "bs"));
        // With LC, play refuses to start because A is not complete, and it names matrix A even
        // though reference B is shown.
        Pantalla.Pulsar(Pantalla.Boton(s, "play"));
        assertEquals("La matriz A no está completa.", Pantalla.Mensaje());
        // Under LI the same data still fails, because row 1 has an empty cell before a filled one,
        // so a different message is expected.
        Pantalla.Pulsar(Pantalla.Boton(s, "LI"));
        Pantalla.Pulsar(Pantalla.Boton(s, "end"));
        assertEquals("La matriz A tiene una celda vacía antes del final de una fila.", Pantalla.Mensaje());
        // After the refused end, the B reference grid still shows its empty rows.
        assertArrayEquals(new String[][] {{"B1", ""}, {"B2", ""}}, Pantalla.Leer(Pantalla.Panel(v, 0, 1)));
    }
}
