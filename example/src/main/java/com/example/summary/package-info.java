/**
 * Sets the XML namespace JAXB uses for this package's root element.
 */
@XmlSchema(namespace = "http://example.com/summary")
package com.example.summary;

import javax.xml.bind.annotation.XmlSchema;
