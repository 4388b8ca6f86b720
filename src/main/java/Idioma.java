import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Clase que guarda los textos de la aplicación en un idioma. Carga el recurso
 * idiomas/<codigo>.properties, escrito en UTF-8; se incluyen "es" y "en".
 */
public class Idioma extends Properties {

	/**
	 * Constructor del idioma.
	 * @param idioma código del idioma a cargar.
	 */
	public Idioma(String idioma) {
		try (InputStreamReader in = new InputStreamReader(
				getClass().getResourceAsStream("idiomas/" + idioma + ".properties"), StandardCharsets.UTF_8)) {
			load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
