/*
 * Starts the program as a user would and checks its Spanish title, menus, toolbar, side bar and
 * status bar. It also covers switching to English and back through the Language menu, the About
 * window, and the user manual copied to the temporary directory. The Menus and Lateral helpers
 * collect visible texts in tree order, so the two languages can be compared position by position.
 * Each test opens a fresh window, and the AfterEach step disposes all windows.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JRadioButton;
import javax.swing.JTextPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Arranque, cambio de idioma y ventana Acerca, como los hace el usuario. */
@Timeout(60)
class ArranqueTest {

    @AfterEach
    void Cerrar() throws Exception {
        Pantalla.CerrarTodo();
    }

    /**
     * Menu titles in menu-bar order, read from every JMenu under the bar.
     */
    private static List<String> Menus(JFrame v) {
        return Pantalla.Buscar(v.getJMenuBar(), JMenu.class).stream().map(JMenu::getText).collect(Collectors.toList());
    }

    /**
     * Side-bar label texts come first and radio-button texts are appended after them. The order
     * matters because the language test compares the lists index by index.
     */
    private static List<String> Lateral(JFrame v) {
        SideBarEstabilidad s = Pantalla.Uno(v, SideBarEstabilidad.class);
        List<String> t = Pantalla.Buscar(s, JLabel.class).stream().map(JLabel::getText).collect(Collectors.toList());
        Pantalla.Buscar(s, JRadioButton.class).forEach(r -> t.add(r.getText()));
        return t;
    }

    @Test
    void ArrancaEnEspanolConTodasSusPartes() throws Exception {
        JFrame v = Pantalla.Iniciar();
        assertEquals("Estabilidad en Emparejamientos", v.getTitle());
        assertEquals(List.of("Archivo", "Algoritmos", "Preferencias", "Referencia", "Idioma", "Ayuda"), Menus(v));
        // The toolbar is expected to hold exactly three components.
        assertEquals(3, Pantalla.Uno(v, ToolBarEstabilidad.class).getComponentCount());
        assertNotNull(Pantalla.Uno(v, SideBarEstabilidad.class));
        assertNotNull(Pantalla.Uno(v, CentralEstabilidad.class));
        assertNotNull(Pantalla.Uno(v, JTextPane.class));
        assertTrue(Lateral(v).containsAll(List.of("Algoritmo", "Preferencias", "Referencia", "Emparejamientos")));
    }

    @Test
    void ElMenuIdiomaCambiaLosTextosYVuelve() throws Exception {
        JFrame v = Pantalla.Iniciar();
        // The Spanish texts are saved before switching, so the return to Español can be checked
        // for exact equality.
        List<String> menusEs = Menus(v), lateralEs = Lateral(v);
        Pantalla.Pulsar(Pantalla.Menu(v, "English"));
        assertEquals("Stability in Matchings", v.getTitle());
        assertEquals(List.of("File", "Algorithms", "Preferences", "Reference", "Language", "Help"), Menus(v));
        List<String> lateralEn = Lateral(v);
        // Every side-bar text must differ in English. A text that is identical in both languages
        // would fail at its index.
        for (int i = 0; i < lateralEs.size(); i++)
            assertTrue(!lateralEs.get(i).equals(lateralEn.get(i)), lateralEn.get(i));
        Pantalla.Pulsar(Pantalla.Menu(v, "About"));
        assertEquals("About", Pantalla.Ventana(Acerca.class).getTitle());
        // After the switch, menu items are found by their English text, so looking up "Nuevo" here
        // would fail.
        Pantalla.Pulsar(Pantalla.Menu(v, "New"));
        assertEquals("New", Pantalla.Ventana(Nuevo.class).getTitle());
        Pantalla.Dimension("abc");
        // The validation messages of New also follow the current language.
        assertEquals("'abc' is not an integer.", Pantalla.Mensaje());
        Pantalla.Pulsar(Pantalla.Menu(v, "Español"));
        assertEquals(menusEs, Menus(v));
        assertEquals(lateralEs, Lateral(v));
    }

    @Test
    void AyudaAcercaAbreLaVentanaAcerca() throws Exception {
        JFrame v = Pantalla.Iniciar();
        Pantalla.Pulsar(Pantalla.Menu(v, "Acerca de"));
        Acerca a = Pantalla.Ventana(Acerca.class);
        assertNotNull(a);
        assertEquals("Acerca de", a.getTitle());
        assertNotNull(Pantalla.Uno(a, Logo.class));
    }

    @Test
    void AyudaCopiaElManualAlTemporalParaAbrirlo() throws Exception {
        // Deletes any earlier copy, so the byte comparison below can only pass if the help button
        // writes the file again.
        File copia = new File(System.getProperty("java.io.tmpdir"), "manualTmp.pdf");
        copia.delete();
        JFrame v = Pantalla.Iniciar();
        Pantalla.Pulsar(Pantalla.Boton(Pantalla.Uno(v, ToolBarEstabilidad.class), "ayuda"));
        // Compares the copy byte for byte with the manual bundled as a resource next to EeE.
        try (InputStream in = EeE.class.getResourceAsStream("ayuda/manualUsuario.pdf")) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(copia.toPath()));
        }
    }

    @Test
    void LaBarraDeEstadoDescribeLoQueHayBajoElRaton() throws Exception {
        JFrame v = Pantalla.Iniciar();
        // New with dimension 2 draws the A grid, so Panel(v, 0, 0) exists for the last case.
        Pantalla.Nuevo(v, "2");
        JTextPane estado = Pantalla.Uno(v, JTextPane.class);
        // The expected texts come from the same Spanish resource the program loads, so the test
        // keeps up with edits to that properties file.
        Idioma es = new Idioma("es");
        // Each case pairs a component with the key of the status text it should show: a menu item,
        // a toolbar button, a side-bar button and the A grid.
        Object[][] casos = {
            {Pantalla.Menu(v, "Nuevo"), "status_nuevo"},
            {Pantalla.Boton(Pantalla.Uno(v, ToolBarEstabilidad.class), "ayuda"), "status_boton3"},
            {Pantalla.Boton(Pantalla.Uno(v, SideBarEstabilidad.class), "play"), "status_play"},
            {Pantalla.Panel(v, 0, 0), "celda"}};
        for (Object[] caso : casos) {
            // Raton dispatches the event with invokeAndWait, so the status text can be read right
            // after the call.
            Pantalla.Raton((java.awt.Component) caso[0], MouseEvent.MOUSE_ENTERED);
            assertEquals(es.getProperty((String) caso[1]), estado.getText());
            Pantalla.Raton((java.awt.Component) caso[0], MouseEvent.MOUSE_EXITED);
            // Leaving the component must clear the status bar back to an empty string.
            assertEquals("", estado.getText());
        }
    }
}
