import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Menú Archivo y barra de herramientas: Nuevo, Cerrar y Salir. */
@Timeout(60)
class ArchivoTest {

    @AfterEach
    void Cerrar() throws Exception {
        Pantalla.CerrarTodo();
    }

    @Test
    void SalirCierraLaVentanaComoSuBotonDeCierre() throws Exception {
        JFrame v = Pantalla.Iniciar();
        AtomicBoolean cerrando = new AtomicBoolean();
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
        assertTrue(cerrando.get());
        assertFalse(v.isDisplayable());
    }
}
