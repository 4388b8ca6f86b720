/*
 * Scans each source file directly in src/main/java for literal idioma.getProperty("key") calls. It
 * then checks that both bundled languages, es and en, define every key found with a non-blank
 * text.
 */
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/** Cada idioma que se incluye tiene todas las claves que lee el código. */
class IdiomaTest {

    @Test
    void CadaIdiomaTieneTodasLasClavesDelCodigo() throws Exception {
        Set<String> claves = new TreeSet<>();
        // Only literal keys written in exactly this form are collected. A key built at run time or
        // read through another variable name is not checked.
        Pattern p = Pattern.compile("idioma\\.getProperty\\(\"([^\"]+)\"\\)");
        try (var fuentes = Files.list(Path.of("src/main/java"))) {
            for (Path f : (Iterable<Path>) fuentes::iterator) {
                Matcher m = p.matcher(Files.readString(f));
                while (m.find()) claves.add(m.group(1));
            }
        }
        // Fails if fewer than 78 keys are found, so an empty or partial scan, such as one run from
        // another working directory, cannot pass vacuously.
        assertFalse(claves.size() < 78, "claves encontradas: " + claves.size());
        for (String codigo : new String[] {"es", "en"}) {
            Idioma idioma = new Idioma(codigo);
            for (String clave : claves) {
                assertNotNull(idioma.getProperty(clave), codigo + ": falta " + clave);
                assertFalse(idioma.getProperty(clave).isBlank(), codigo + ": vacía " + clave);
            }
        }
    }
}
