import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Las dos comprobaciones que hacen los pasos antes de empezar: LC y LI. */
class MatrizTest {

    @Test
    void CompletaEIncompletaSeDistinguen() {
        Matriz llena = new Matriz(new Integer[][] {{2, 1}, {1, 2}});
        Matriz huecoFinal = new Matriz(new Integer[][] {{2, 1, 3}, {3, -1, -1}});
        Matriz huecoEnMedio = new Matriz(new Integer[][] {{2, 1, 3}, {-1, 3, -1}});
        assertTrue(llena.EsMatrizCompleta() && llena.EsMatrizIncompleta());
        assertFalse(huecoFinal.EsMatrizCompleta());
        assertTrue(huecoFinal.EsMatrizIncompleta());
        assertFalse(huecoEnMedio.EsMatrizCompleta() || huecoEnMedio.EsMatrizIncompleta());
    }
}
