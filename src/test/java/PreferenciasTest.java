/*
 * Exercises the preference matrices through the window. It covers choosing LC or LI and the
 * controls that choice enables, writing cells in the Celda window with its validation and its
 * cancel button, clearing a cell with a right click, Borrar, and Completar under both algorithms.
 * The A and B helpers read the grids at columns 0 and 1 of row 0, and Filas drops each row's label
 * so that only cell values are compared.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Elección del algoritmo y trabajo con las matrices de preferencias: Celda, Borrar y Completar. */
@Timeout(60)
class PreferenciasTest {

    @AfterEach
    void Cerrar() throws Exception {
        Pantalla.CerrarTodo();
    }

    private static String[][] A(JFrame v) {
        return Pantalla.Leer(Pantalla.Panel(v, 0, 0));
    }

    private static String[][] B(JFrame v) {
        return Pantalla.Leer(Pantalla.Panel(v, 1, 0));
    }

    @Test
    void ElegirLcOLiEnciendePreferenciasYReferencia() throws Exception {
        JFrame v = Pantalla.Iniciar();
        Pantalla.Nuevo(v, "3");
        SideBarEstabilidad s = Pantalla.Uno(v, SideBarEstabilidad.class);
        // Choosing LC enables Borrar, Completar and the three reference buttons, and the matching
        // menu items as well.
        Pantalla.Pulsar(Pantalla.Boton(s, "LC"));
        for (String c : List.of("borrar", "completar", "as", "bs", "ambos"))
            assertTrue(Pantalla.Boton(s, c).isEnabled(), c);
        for (String m : List.of("Borrar", "Completar", "Propone A", "Propone B", "Ambos"))
            assertTrue(Pantalla.Menu(v, m).isEnabled(), m);
        // The menu item switches the algorithm just as the side-bar button does.
        Pantalla.Pulsar(Pantalla.Menu(v, "Listas incompletas (LI)"));
        assertEquals("LI", s.Algoritmo());
    }

    @Test
    void CeldaEscribeSoloValoresPosiblesYElClicDerechoLaVacia() throws Exception {
        JFrame v = Pantalla.Iniciar();
        Pantalla.Nuevo(v, "3");
        // A left click (button 1) on row 1, column 1 of A opens the Celda window.
        Pantalla.Clic(Pantalla.Panel(v, 0, 0), 1, 1, 1);
        assertNotNull(Pantalla.Ventana(Celda.class));
        Pantalla.Teclear("x");
        assertEquals("'x' no es un número entero.", Pantalla.Mensaje());
        // 9 is an integer but is not among 1 to 3. The message lists the allowed values, each
        // followed by a space.
        Pantalla.Teclear("9");
        assertEquals("Ese valor no es posible. Valores posibles: 1 2 3 ", Pantalla.Mensaje());
        Pantalla.Teclear("2");
        assertNull(Pantalla.Ventana(Celda.class));
        // Index 0 of a Leer row is the label, so cell (1, 1) is read at [0][1], and the value 2 in
        // A's grid appears as B2.
        assertEquals("B2", A(v)[0][1]);
        // La siguiente celda de la fila ya no ofrece el 2, y Cancelar la deja como estaba.
        Pantalla.Clic(Pantalla.Panel(v, 0, 0), 1, 2, 1);
        List<String> textos = Pantalla.Buscar(Pantalla.Ventana(Celda.class), JLabel.class).stream()
                .map(JLabel::getText).collect(Collectors.toList());
        assertTrue(textos.contains("Valores posibles: 1 3 "), textos.toString());
        Pantalla.Pulsar(Pantalla.BotonCelda("Cancelar"));
        assertNull(Pantalla.Ventana(Celda.class));
        // [0][2] is cell (1, 2), which stays empty after Cancelar.
        assertEquals("", A(v)[0][2]);
        // In B, row 2, column 3 receives 1, which appears as A1 at [1][3].
        Pantalla.Escribir(Pantalla.Panel(v, 1, 0), 2, 3, "1");
        assertEquals("A1", B(v)[1][3]);
        // Button 3 on cell (1, 1) empties the value written there earlier.
        Pantalla.Clic(Pantalla.Panel(v, 0, 0), 1, 1, 3);
        assertEquals("", A(v)[0][1]);
    }

    @Test
    void BorrarVaciaLasDosMatrices() throws Exception {
        JFrame v = Pantalla.Iniciar();
        Pantalla.Nuevo(v, "2");
        // Rellenar skips zeros, so A receives three values and B one, leaving gaps in both.
        Pantalla.Rellenar(v, 0, new int[][] {{2, 1}, {1, 0}});
        Pantalla.Rellenar(v, 1, new int[][] {{0, 2}});
        Pantalla.Pulsar(Pantalla.Menu(v, "Borrar"));
        // Borrar empties both matrices but keeps their labels and their size.
        assertArrayEquals(new String[][] {{"A1", "", ""}, {"A2", "", ""}}, A(v));
        assertArrayEquals(new String[][] {{"B1", "", ""}, {"B2", "", ""}}, B(v));
    }

    /** Valores de cada fila sin la etiqueta; una celda vacía queda como "". */
    private static List<List<String>> Filas(String[][] m) {
        List<List<String>> filas = new ArrayList<>();
        // subList(1, length) drops the label column and keeps the n cell texts.
        for (String[] f : m) filas.add(List.of(f).subList(1, f.length));
        return filas;
    }

    @Test
    void CompletarRellenaAlAzarSegunElAlgoritmoYRespetaLoEscrito() throws Exception {
        JFrame v = Pantalla.Iniciar();
        Pantalla.Nuevo(v, "4");
        SideBarEstabilidad s = Pantalla.Uno(v, SideBarEstabilidad.class);
        Pantalla.Pulsar(Pantalla.Boton(s, "LC"));
        // A value of 3 is written in A's row 1, column 2 before Completar, which must leave it in
        // place.
        Pantalla.Escribir(Pantalla.Panel(v, 0, 0), 1, 2, "3");
        Pantalla.Pulsar(Pantalla.Boton(s, "completar"));
        assertEquals("B3", A(v)[0][2]);
        // Under LC, every row must end up holding each member of the other side exactly once.
        for (List<String> f : Filas(A(v))) assertEquals(new HashSet<>(List.of("B1", "B2", "B3", "B4")), new HashSet<>(f));
        for (List<String> f : Filas(B(v))) assertEquals(new HashSet<>(List.of("A1", "A2", "A3", "A4")), new HashSet<>(f));

        // Switching to LI and pressing Borrar clears both matrices before the second round.
        Pantalla.Pulsar(Pantalla.Boton(s, "LI"));
        Pantalla.Pulsar(Pantalla.Boton(s, "borrar"));
        Pantalla.Escribir(Pantalla.Panel(v, 0, 0), 2, 3, "1");
        Pantalla.Pulsar(Pantalla.Menu(v, "Completar"));
        assertEquals("B1", A(v)[1][3]);
        List<List<String>> filas = Filas(A(v));
        filas.addAll(Filas(B(v)));
        for (List<String> f : filas) {
            // Under LI, each row must be non-empty, hold all its filled cells before its empty
            // ones, and repeat no value.
            int llenas = (int) f.stream().filter(x -> !x.isEmpty()).count();
            assertTrue(llenas > 0 && f.subList(llenas, 4).stream().allMatch(String::isEmpty), f.toString());
            assertEquals(llenas, new HashSet<>(f.subList(0, llenas)).size(), f.toString());
        }
        // A's row 2 has a value in column 3, so Completar must fill columns 1 to 3 of that row,
        // with no gap before it.
        assertTrue(Filas(A(v)).get(1).subList(0, 3).stream().noneMatch(String::isEmpty));
    }
}
