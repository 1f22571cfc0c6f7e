/**
 * Gives the XSectionSummaryRiskAnalysis root element this XML namespace when JAXB binds it.
 */
@XmlSchema(namespace = "http://example.com/section")
package com.example.section;

import javax.xml.bind.annotation.XmlSchema;
