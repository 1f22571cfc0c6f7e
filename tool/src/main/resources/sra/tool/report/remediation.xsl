<?xml version="1.0" encoding="UTF-8"?>
<!-- Remediation report: per section every reviewed question with its remediation action, owner,
     dates and linked documents. Only the root element is in the namespace. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
		xmlns:fo="http://www.w3.org/1999/XSL/Format" xmlns:r="http://example.com/">

	<xsl:attribute-set name="cell">
		<xsl:attribute name="border">0.5pt solid #999999</xsl:attribute>
		<xsl:attribute name="padding">3pt</xsl:attribute>
	</xsl:attribute-set>
	<xsl:attribute-set name="head">
		<xsl:attribute name="border">0.5pt solid #999999</xsl:attribute>
		<xsl:attribute name="padding">3pt</xsl:attribute>
		<xsl:attribute name="background-color">#e9eaeb</xsl:attribute>
		<xsl:attribute name="font-weight">bold</xsl:attribute>
	</xsl:attribute-set>

	<xsl:template match="/r:XRemediationReport">
		<fo:root font-family="Helvetica" font-size="9pt">
			<fo:layout-master-set>
				<fo:simple-page-master master-name="page" page-width="8.5in" page-height="11in" margin="0.6in">
					<fo:region-body margin-bottom="0.4in"/>
					<fo:region-after extent="0.3in"/>
				</fo:simple-page-master>
			</fo:layout-master-set>
			<fo:page-sequence master-reference="page">
				<fo:static-content flow-name="xsl-region-after">
					<fo:block text-align="end">Remediation Report - Page <fo:page-number/></fo:block>
				</fo:static-content>
				<fo:flow flow-name="xsl-region-body">
					<fo:block font-size="18pt" font-weight="bold" space-after="10pt">Remediation Report</fo:block>
					<xsl:apply-templates select="Section"/>
					<xsl:if test="not(Section)">
						<fo:block>No sections completed.</fo:block>
					</xsl:if>
				</fo:flow>
			</fo:page-sequence>
		</fo:root>
	</xsl:template>

	<xsl:template match="Section">
		<fo:block font-size="14pt" font-weight="bold" space-before="10pt" space-after="6pt" keep-with-next="always">
			Section <xsl:value-of select="sectionNumber"/>: <xsl:value-of select="sectionDescription"/>
		</fo:block>
		<xsl:apply-templates select="Remediation"/>
		<xsl:if test="not(Remediation)">
			<fo:block space-after="6pt">No areas for review in this section.</fo:block>
		</xsl:if>
	</xsl:template>

	<xsl:template match="Remediation">
		<fo:table table-layout="fixed" width="100%" space-after="8pt">
			<fo:table-column column-width="proportional-column-width(1)"/>
			<fo:table-column column-width="proportional-column-width(3)"/>
			<fo:table-body>
				<fo:table-row keep-with-next="always">
					<fo:table-cell xsl:use-attribute-sets="head" number-columns-spanned="2">
						<fo:block>Q<xsl:value-of select="questionNumber"/>: <xsl:value-of select="questionText"/></fo:block>
					</fo:table-cell>
				</fo:table-row>
				<xsl:call-template name="field"><xsl:with-param name="label" select="'Answer'"/><xsl:with-param name="value" select="answerText"/></xsl:call-template>
				<xsl:call-template name="field"><xsl:with-param name="label" select="'Education'"/><xsl:with-param name="value" select="educationText"/></xsl:call-template>
				<xsl:call-template name="field"><xsl:with-param name="label" select="'References'"/><xsl:with-param name="value" select="referenceText"/></xsl:call-template>
				<xsl:call-template name="field"><xsl:with-param name="label" select="'Remediation Action'"/><xsl:with-param name="value" select="remediationAction"/></xsl:call-template>
				<xsl:call-template name="field"><xsl:with-param name="label" select="'Owner'"/><xsl:with-param name="value" select="owner"/></xsl:call-template>
				<xsl:call-template name="field"><xsl:with-param name="label" select="'Due Date'"/><xsl:with-param name="value" select="dueDate"/></xsl:call-template>
				<xsl:call-template name="field"><xsl:with-param name="label" select="'Date Completed'"/><xsl:with-param name="value" select="dateCompleted"/></xsl:call-template>
				<fo:table-row>
					<fo:table-cell xsl:use-attribute-sets="head"><fo:block>Documents</fo:block></fo:table-cell>
					<fo:table-cell xsl:use-attribute-sets="cell">
						<xsl:for-each select="documents">
							<fo:block><xsl:value-of select="documentName"/> (added by <xsl:value-of select="addedBy"/>, <xsl:value-of select="dateAdded"/>)</fo:block>
						</xsl:for-each>
						<xsl:if test="not(documents)"><fo:block>None</fo:block></xsl:if>
					</fo:table-cell>
				</fo:table-row>
			</fo:table-body>
		</fo:table>
	</xsl:template>

	<xsl:template name="field">
		<xsl:param name="label"/>
		<xsl:param name="value"/>
		<fo:table-row>
			<fo:table-cell xsl:use-attribute-sets="head"><fo:block><xsl:value-of select="$label"/></fo:block></fo:table-cell>
			<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:value-of select="$value"/></fo:block></fo:table-cell>
		</fo:table-row>
	</xsl:template>
</xsl:stylesheet>
