/*
 * Checks the two validity tests that Matriz offers for LC and LI, how AgregarElemento and
 * Concatenar grow rows, and the text that Print writes to standard output.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Las dos comprobaciones que hacen los pasos antes de empezar, LC y LI, y cómo crece una matriz. */
class MatrizTest {

    @Test
    void CompletaEIncompletaSeDistinguen() {
        // -1 marks an empty cell. A full matrix passes both checks, trailing -1s pass only the
        // incomplete check, and a -1 followed by a value passes neither.
        Matriz llena = new Matriz(new Integer[][] {{2, 1}, {1, 2}});
        Matriz huecoFinal = new Matriz(new Integer[][] {{2, 1, 3}, {3, -1, -1}});
        Matriz huecoEnMedio = new Matriz(new Integer[][] {{2, 1, 3}, {-1, 3, -1}});
        assertTrue(llena.EsMatrizCompleta() && llena.EsMatrizIncompleta());
        assertFalse(huecoFinal.EsMatrizCompleta());
        assertTrue(huecoFinal.EsMatrizIncompleta());
        assertFalse(huecoEnMedio.EsMatrizCompleta() || huecoEnMedio.EsMatrizIncompleta());
    }

    @Test
    void AgregarYConcatenarCreanSoloLasFilasQueFaltan() {
        Matriz m = new Matriz();
        // Adding to row index 2 of an empty matrix creates rows 0 to 2, with 7 only in row 2.
        m.AgregarElemento(2, 7);
        assertEquals(3, m.NumeroFilas());
        assertEquals(List.of(7), m.Fila(2));
        Matriz c = new Matriz(new Integer[][] {{1}, {2}});
        // Concatenar appends each given row to the existing row at the same index, so row 1
        // becomes [2, 4] and no row is added.
        c.Concatenar(new Integer[][] {{3}, {4}});
        assertEquals(2, c.NumeroFilas());
        assertEquals(List.of(2, 4), c.Fila(1));
    }

    @Test
    void PrintAlineaFilasMasLargasQueLaPrimera() {
        Matriz m = new Matriz(new Integer[][] {{5}});
        m.AgregarElemento(1, 12);
        m.AgregarElemento(1, 3);
        // System.out is swapped to capture Print and restored in finally, so a failure inside
        // Print does not leave later output going to the buffer.
        PrintStream salida = System.out;
        ByteArrayOutputStream texto = new ByteArrayOutputStream();
        System.setOut(new PrintStream(texto));
        try {
            m.Print();
        } finally {
            System.setOut(salida);
        }
        // Each value is preceded by a space and padded to the widest value of its column. Column 0
        // holds 5 and 12, so 5 prints as "  5". The output opens with a line break and ends with
        // an empty line.
        assertEquals(String.format("%n  5%n 12 3%n%n"), texto.toString());
    }
}
