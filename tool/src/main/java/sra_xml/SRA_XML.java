package sra_xml;

import java.io.FileInputStream;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;

/**
 * Reads JAXB-bound XML files.
 */
public class SRA_XML {

	/**
	 * Reads the file and returns the bound root object; throws when the file is not well formed
	 * or its root element is not bound to clazz.
	 */
	public static Object unMarshallObject(Class<?> clazz, String fileName) throws Exception {
		// try-with-resources closes the file when the read ends, whether unmarshal returns or
		// throws.
		try (InputStream in = new FileInputStream(fileName)) {
			return unMarshallObject(clazz, in);
		}
	}

	public static Object unMarshallObject(Class<?> clazz, InputStream in) throws Exception {
		// Each call builds a new JAXBContext for clazz. The caller owns the stream and closes it.
		return JAXBContext.newInstance(clazz).createUnmarshaller().unmarshal(in);
	}
}
