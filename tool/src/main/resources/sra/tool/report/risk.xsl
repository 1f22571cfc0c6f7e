<?xml version="1.0" encoding="UTF-8"?>
<!-- Risk report: risk breakdown, rating key, and per section the selected vulnerabilities with
     their rated threats and the areas for review. Only the root element is in the namespace. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
		xmlns:fo="http://www.w3.org/1999/XSL/Format" xmlns:s="http://example.com/summary">

	<xsl:param name="contentVersion" select="'N/A'"/>
	<xsl:param name="numCritical" select="0"/>
	<xsl:param name="numHigh" select="0"/>
	<xsl:param name="numMedium" select="0"/>
	<xsl:param name="numLow" select="0"/>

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

	<xsl:template match="/s:XSummaryRiskAnalysis">
		<fo:root font-family="Helvetica" font-size="9pt">
			<fo:layout-master-set>
				<fo:simple-page-master master-name="page" page-width="8.5in" page-height="11in" margin="0.6in">
					<fo:region-body margin-bottom="0.4in"/>
					<fo:region-after extent="0.3in"/>
				</fo:simple-page-master>
			</fo:layout-master-set>
			<fo:page-sequence master-reference="page">
				<fo:static-content flow-name="xsl-region-after">
					<fo:block text-align="end">Risk Report - Page <fo:page-number/></fo:block>
				</fo:static-content>
				<fo:flow flow-name="xsl-region-body">
					<fo:block font-size="18pt" font-weight="bold" space-after="4pt">Risk Report</fo:block>
					<fo:block space-after="10pt">Content Version: <xsl:value-of select="$contentVersion"/></fo:block>

					<fo:block font-size="12pt" font-weight="bold" space-after="4pt">Risk Breakdown</fo:block>
					<fo:table table-layout="fixed" width="100%" space-after="10pt">
						<fo:table-column column-width="proportional-column-width(1)" number-columns-repeated="4"/>
						<fo:table-header>
							<fo:table-row>
								<fo:table-cell xsl:use-attribute-sets="head"><fo:block>Low</fo:block></fo:table-cell>
								<fo:table-cell xsl:use-attribute-sets="head"><fo:block>Medium</fo:block></fo:table-cell>
								<fo:table-cell xsl:use-attribute-sets="head"><fo:block>High</fo:block></fo:table-cell>
								<fo:table-cell xsl:use-attribute-sets="head"><fo:block>Critical</fo:block></fo:table-cell>
							</fo:table-row>
						</fo:table-header>
						<fo:table-body>
							<fo:table-row>
								<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:value-of select="$numLow"/></fo:block></fo:table-cell>
								<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:value-of select="$numMedium"/></fo:block></fo:table-cell>
								<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:value-of select="$numHigh"/></fo:block></fo:table-cell>
								<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:value-of select="$numCritical"/></fo:block></fo:table-cell>
							</fo:table-row>
						</fo:table-body>
					</fo:table>

					<fo:block font-size="12pt" font-weight="bold" space-after="4pt">Risk Rating Key</fo:block>
					<fo:table table-layout="fixed" width="100%" space-after="14pt">
						<fo:table-column column-width="proportional-column-width(1)" number-columns-repeated="4"/>
						<fo:table-body>
							<fo:table-row>
								<fo:table-cell xsl:use-attribute-sets="head"><fo:block>Likelihood / Impact</fo:block></fo:table-cell>
								<fo:table-cell xsl:use-attribute-sets="head"><fo:block>Acceptable</fo:block></fo:table-cell>
								<fo:table-cell xsl:use-attribute-sets="head"><fo:block>Tolerable</fo:block></fo:table-cell>
								<fo:table-cell xsl:use-attribute-sets="head"><fo:block>Intolerable</fo:block></fo:table-cell>
							</fo:table-row>
							<xsl:call-template name="keyRow"><xsl:with-param name="name" select="'Improbable'"/><xsl:with-param name="a" select="'Low'"/><xsl:with-param name="b" select="'Moderate'"/><xsl:with-param name="c" select="'High'"/></xsl:call-template>
							<xsl:call-template name="keyRow"><xsl:with-param name="name" select="'Possible'"/><xsl:with-param name="a" select="'Low'"/><xsl:with-param name="b" select="'Moderate'"/><xsl:with-param name="c" select="'Critical'"/></xsl:call-template>
							<xsl:call-template name="keyRow"><xsl:with-param name="name" select="'Probable'"/><xsl:with-param name="a" select="'Moderate'"/><xsl:with-param name="b" select="'High'"/><xsl:with-param name="c" select="'Critical'"/></xsl:call-template>
						</fo:table-body>
					</fo:table>

					<xsl:apply-templates select="SectionRiskAnalysis"/>
					<xsl:if test="not(SectionRiskAnalysis)">
						<fo:block>No sections completed.</fo:block>
					</xsl:if>
				</fo:flow>
			</fo:page-sequence>
		</fo:root>
	</xsl:template>

	<xsl:template name="keyRow">
		<xsl:param name="name"/>
		<xsl:param name="a"/>
		<xsl:param name="b"/>
		<xsl:param name="c"/>
		<fo:table-row>
			<fo:table-cell xsl:use-attribute-sets="head"><fo:block><xsl:value-of select="$name"/></fo:block></fo:table-cell>
			<xsl:call-template name="levelCell"><xsl:with-param name="level" select="$a"/></xsl:call-template>
			<xsl:call-template name="levelCell"><xsl:with-param name="level" select="$b"/></xsl:call-template>
			<xsl:call-template name="levelCell"><xsl:with-param name="level" select="$c"/></xsl:call-template>
		</fo:table-row>
	</xsl:template>

	<!-- A threat level in its colour; an unrated threat shows N/A. -->
	<xsl:template name="levelCell">
		<xsl:param name="level"/>
		<fo:table-cell xsl:use-attribute-sets="cell">
			<xsl:choose>
				<xsl:when test="$level = 'Low'"><xsl:attribute name="background-color">#19826e</xsl:attribute><xsl:attribute name="color">white</xsl:attribute></xsl:when>
				<xsl:when test="$level = 'Moderate' or $level = 'Medium'"><xsl:attribute name="background-color">#fbae17</xsl:attribute></xsl:when>
				<xsl:when test="$level = 'High'"><xsl:attribute name="background-color">#c94747</xsl:attribute><xsl:attribute name="color">white</xsl:attribute></xsl:when>
				<xsl:when test="$level = 'Critical'"><xsl:attribute name="background-color">#7d201a</xsl:attribute><xsl:attribute name="color">white</xsl:attribute></xsl:when>
			</xsl:choose>
			<fo:block>
				<xsl:choose>
					<xsl:when test="string($level)"><xsl:value-of select="$level"/></xsl:when>
					<xsl:otherwise>N/A</xsl:otherwise>
				</xsl:choose>
			</fo:block>
		</fo:table-cell>
	</xsl:template>

	<xsl:template match="SectionRiskAnalysis">
		<fo:block font-size="14pt" font-weight="bold" space-before="10pt" space-after="6pt" keep-with-next="always">
			Section <xsl:value-of select="sectionId"/>: <xsl:value-of select="sectionTitle"/>
		</fo:block>
		<fo:block font-size="11pt" font-weight="bold" space-after="4pt" keep-with-next="always">Vulnerabilities &amp; Threats</fo:block>
		<xsl:for-each select="Vulnerability">
			<fo:block font-weight="bold" space-after="2pt" keep-with-next="always"><xsl:value-of select="text"/></fo:block>
			<xsl:if test="Threat">
				<fo:table table-layout="fixed" width="100%" space-after="6pt">
					<fo:table-column column-width="proportional-column-width(4)"/>
					<fo:table-column column-width="proportional-column-width(1)"/>
					<fo:table-header>
						<fo:table-row>
							<fo:table-cell xsl:use-attribute-sets="head"><fo:block>Threat</fo:block></fo:table-cell>
							<fo:table-cell xsl:use-attribute-sets="head"><fo:block>Risk Rating</fo:block></fo:table-cell>
						</fo:table-row>
					</fo:table-header>
					<fo:table-body>
						<xsl:for-each select="Threat">
							<fo:table-row>
								<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:value-of select="threatText"/></fo:block></fo:table-cell>
								<xsl:call-template name="levelCell"><xsl:with-param name="level" select="threatLevel"/></xsl:call-template>
							</fo:table-row>
						</xsl:for-each>
					</fo:table-body>
				</fo:table>
			</xsl:if>
		</xsl:for-each>
		<xsl:if test="not(Vulnerability)">
			<fo:block space-after="6pt">No Threats and Vulnerabilities were selected or rated in Section <xsl:value-of select="sectionId"/>.</fo:block>
		</xsl:if>

		<fo:block font-size="11pt" font-weight="bold" space-before="4pt" space-after="4pt" keep-with-next="always">Areas for Review</fo:block>
		<xsl:choose>
			<xsl:when test="QADetail">
				<fo:table table-layout="fixed" width="100%" space-after="8pt">
					<fo:table-column column-width="proportional-column-width(3)"/>
					<fo:table-column column-width="proportional-column-width(2)"/>
					<fo:table-column column-width="proportional-column-width(3)"/>
					<fo:table-column column-width="proportional-column-width(2)"/>
					<fo:table-header>
						<fo:table-row>
							<fo:table-cell xsl:use-attribute-sets="head"><fo:block>Question</fo:block></fo:table-cell>
							<fo:table-cell xsl:use-attribute-sets="head"><fo:block>Your Answer</fo:block></fo:table-cell>
							<fo:table-cell xsl:use-attribute-sets="head"><fo:block>Education</fo:block></fo:table-cell>
							<fo:table-cell xsl:use-attribute-sets="head"><fo:block>References</fo:block></fo:table-cell>
						</fo:table-row>
					</fo:table-header>
					<fo:table-body>
						<xsl:for-each select="QADetail">
							<fo:table-row>
								<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:value-of select="questionText"/></fo:block></fo:table-cell>
								<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:value-of select="answerText"/></fo:block></fo:table-cell>
								<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:value-of select="education"/></fo:block></fo:table-cell>
								<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:value-of select="references"/></fo:block></fo:table-cell>
							</fo:table-row>
						</xsl:for-each>
					</fo:table-body>
				</fo:table>
			</xsl:when>
			<xsl:otherwise>
				<fo:block space-after="8pt">No areas for review in Section <xsl:value-of select="sectionId"/>.</fo:block>
			</xsl:otherwise>
		</xsl:choose>
	</xsl:template>
</xsl:stylesheet>
