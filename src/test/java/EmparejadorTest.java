import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Rondas de propuestas de Emparejador.Emparejar en casos resueltos a mano. */
class EmparejadorTest {

    private static List<List<Integer>> Filas(Matriz m) {
        List<List<Integer>> filas = new ArrayList<>();
        for (int i = 0; i < m.NumeroFilas(); i++) filas.add(m.Fila(i));
        return filas;
    }

    @Test
    void ListasCompletas() {
        // Todos los de A piden primero a 2, que prefiere a 3: 1 y 2 son rechazados y pasan a su
        // segunda opción, que los acepta.
        Matriz a = new Matriz(new Integer[][] {{2, 3, 1}, {2, 1, 3}, {2, 3, 1}});
        Matriz b = new Matriz(new Integer[][] {{3, 2, 1}, {3, 2, 1}, {1, 2, 3}});
        Emparejador e = new Emparejador();
        e.Emparejar(a, b);
        assertEquals(List.of(List.of(2, 3), List.of(2, 1), List.of(2, 2)), Filas(e.MatrizPropuestas()));
        assertEquals(List.of(List.of(0, 1), List.of(0, 1), List.of(1, 1)), Filas(e.MatrizEstabilidad()));
    }

    @Test
    void ListasIncompletas() {
        // 4 no está en la lista de 2 ni en la de 1, y 4 prefiere a 3; al agotar su lista, 4 queda
        // sin pareja (-1), que no es un rechazo.
        Matriz a = new Matriz(new Integer[][] {{3, 2, -1, -1}, {2, -1, -1, -1}, {4, 3, 2, -1}, {2, 1, 4, -1}});
        Matriz b = new Matriz(new Integer[][] {{2, 1, -1, -1}, {2, 1, -1, -1}, {2, 4, 3, 1}, {2, 1, 3, 4}});
        Emparejador e = new Emparejador();
        e.Emparejar(a, b);
        assertEquals(List.of(List.of(3, 3, 3, 3), List.of(2, 2, 2, 2), List.of(4, 4, 4, 4), List.of(2, 1, 4, -1)),
                Filas(e.MatrizPropuestas()));
        assertEquals(List.of(List.of(1, 1, 1, 1), List.of(1, 1, 1, 1), List.of(1, 1, 1, 1), List.of(0, 0, 0, 1)),
                Filas(e.MatrizEstabilidad()));
    }

    @Test
    void LasPropuestasIgualesCompitenTambienPorEncimaDe127() {
        // Los dos de A piden a 129, que prefiere a 1: 2 es rechazado aunque sus 129 sean dos
        // objetos Integer distintos.
        Integer[][] filasB = new Integer[129][];
        Arrays.fill(filasB, new Integer[] {1, 2});
        Emparejador e = new Emparejador();
        e.Emparejar(new Matriz(new Integer[][] {{129}, {129}}), new Matriz(filasB));
        assertEquals(List.of(List.of(129, 129), List.of(129, -1)), Filas(e.MatrizPropuestas()));
        assertEquals(List.of(List.of(1, 1), List.of(0, 1)), Filas(e.MatrizEstabilidad()));
    }
}
