/*
 * Checks that Generador.Rellenar fills the remaining cells of a 5 by 5 matrix in LC and LI modes
 * while keeping two values written beforehand. Because the filling is random, each test repeats 50
 * rounds, and each round builds a fresh generator with ConValores.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** Generador.Rellenar en sus dos modos, con celdas ya escritas que deben quedarse. */
class GeneradorTest {

    /**
     * Modificar takes 1-based row and column. (1, 2, 4) is read back as Elemento(0, 1) and (3, 4,
     * 1) as Elemento(2, 3).
     */
    private static Generador ConValores() {
        Generador g = new Generador(5);
        g.Modificar(1, 2, 4);
        g.Modificar(3, 4, 1);
        return g;
    }

    @Test
    void ListasCompletasDaPermutacionesDe1aN() {
        for (int vez = 0; vez < 50; vez++) {
            Generador g = ConValores();
            g.Rellenar("LC");
            for (int i = 0; i < 5; i++)
                assertEquals(Set.of(1, 2, 3, 4, 5), new HashSet<>(g.Matriz().Fila(i)));
            assertEquals(4, g.Matriz().Elemento(0, 1));
            assertEquals(1, g.Matriz().Elemento(2, 3));
        }
    }

    @Test
    void ListasIncompletasDejaHuecosSoloAlFinal() {
        for (int vez = 0; vez < 50; vez++) {
            Generador g = ConValores();
            g.Rellenar("LI");
            assertTrue(g.EsIncompleto());
            for (int i = 0; i < 5; i++) {
                List<Integer> fila = g.Matriz().Fila(i);
                // NumeroColumnas gives the number of filled cells in row i. Those cells must hold
                // distinct values between 1 and 5.
                int llenas = g.Matriz().NumeroColumnas(i);
                assertTrue(llenas > 0, fila.toString());
                assertEquals(llenas, new HashSet<>(fila.subList(0, llenas)).size(), fila.toString());
                assertTrue(fila.subList(0, llenas).stream().allMatch(x -> x >= 1 && x <= 5), fila.toString());
            }
            assertEquals(4, g.Matriz().Elemento(0, 1));
            assertEquals(1, g.Matriz().Elemento(2, 3));
            // Row 3 has a written value in column 4, so its first three cells must also be filled,
            // because gaps are allowed only at the end.
            for (int j = 0; j < 3; j++) assertNotEquals(-1, g.Matriz().Elemento(2, j));
        }
    }
}
