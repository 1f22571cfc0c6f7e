/**
 * Gives the XRemediationReport root element this XML namespace when JAXB binds it.
 */
@XmlSchema(namespace = "http://example.com/")
package com.example.remediation;

import javax.xml.bind.annotation.XmlSchema;
