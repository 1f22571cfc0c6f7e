package sra_xml;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Reads JAXB-bound XML files. Files may come from the user (content updates), so they are
 * parsed with document type declarations and external entities turned off.
 */
public class SRA_XML {

	private static final Map<Class<?>, JAXBContext> contexts = new ConcurrentHashMap<>();

	/**
	 * Reads the file and returns the bound root object; throws when the file is not well formed
	 * or its root element is not bound to clazz.
	 */
	public static Object unMarshallObject(Class<?> clazz, String fileName) throws Exception {
		try (InputStream in = new FileInputStream(fileName)) {
			return unMarshallObject(clazz, in);
		}
	}

	public static Object unMarshallObject(Class<?> clazz, InputStream in) throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.setXIncludeAware(false);
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		XMLReader reader = factory.newSAXParser().getXMLReader();
		return context(clazz).createUnmarshaller().unmarshal(new SAXSource(reader, new InputSource(in)));
	}

	private static JAXBContext context(Class<?> clazz) throws JAXBException {
		JAXBContext context = contexts.get(clazz);
		if (context == null) {
			context = JAXBContext.newInstance(clazz);
			contexts.put(clazz, context);
		}
		return context;
	}
}
