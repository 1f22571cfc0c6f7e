<?xml version="1.0" encoding="UTF-8"?>
<!-- Detailed report: practice information, assets, vendors, then per section the rated threats,
     every answered question, the comments and the review. Only the root element is in the
     namespace. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
		xmlns:fo="http://www.w3.org/1999/XSL/Format" xmlns:s="http://example.com/summary">

	<xsl:param name="contentVersion" select="'N/A'"/>
	<xsl:param name="areasForReview" select="0"/>
	<xsl:param name="percentRiskScore" select="0"/>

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
	<xsl:attribute-set name="title">
		<xsl:attribute name="font-size">14pt</xsl:attribute>
		<xsl:attribute name="font-weight">bold</xsl:attribute>
		<xsl:attribute name="space-before">10pt</xsl:attribute>
		<xsl:attribute name="space-after">6pt</xsl:attribute>
		<xsl:attribute name="keep-with-next">always</xsl:attribute>
	</xsl:attribute-set>

	<xsl:template match="/s:XSummaryRiskAnalysis">
		<fo:root font-family="Helvetica" font-size="8pt">
			<fo:layout-master-set>
				<fo:simple-page-master master-name="page" page-width="11in" page-height="8.5in" margin="0.5in">
					<fo:region-body margin-bottom="0.4in"/>
					<fo:region-after extent="0.3in"/>
				</fo:simple-page-master>
			</fo:layout-master-set>
			<fo:page-sequence master-reference="page">
				<fo:static-content flow-name="xsl-region-after">
					<fo:block text-align="end">Detailed Report - Page <fo:page-number/></fo:block>
				</fo:static-content>
				<fo:flow flow-name="xsl-region-body">
					<fo:block font-size="18pt" font-weight="bold" space-after="4pt">Detailed Report</fo:block>
					<fo:block>Content Version: <xsl:value-of select="$contentVersion"/></fo:block>
					<fo:block space-after="10pt">Areas for Review: <xsl:value-of select="$areasForReview"/>, Risk Score: <xsl:value-of select="$percentRiskScore"/>%</fo:block>

					<fo:block xsl:use-attribute-sets="title">Practice Information</fo:block>
					<xsl:apply-templates select="PracticeInformation"/>
					<xsl:if test="not(PracticeInformation)"><fo:block>No practice information entered.</fo:block></xsl:if>

					<fo:block xsl:use-attribute-sets="title">Assets</fo:block>
					<xsl:choose>
						<xsl:when test="Asset">
							<fo:table table-layout="fixed" width="100%">
								<fo:table-column column-width="proportional-column-width(1)" number-columns-repeated="8"/>
								<fo:table-header>
									<fo:table-row>
										<xsl:call-template name="heads"><xsl:with-param name="names" select="'Risk|ID#|Type|Status|ePHI|Encryption|Assignment|Location|'"/></xsl:call-template>
									</fo:table-row>
								</fo:table-header>
								<fo:table-body>
									<xsl:for-each select="Asset">
										<fo:table-row>
											<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:value-of select="risk"/></fo:block></fo:table-cell>
											<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:value-of select="id"/></fo:block></fo:table-cell>
											<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:value-of select="type"/></fo:block></fo:table-cell>
											<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:value-of select="assetStatus"/></fo:block></fo:table-cell>
											<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:value-of select="ePHI"/></fo:block></fo:table-cell>
											<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:value-of select="encryption"/></fo:block></fo:table-cell>
											<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:value-of select="assignment"/></fo:block></fo:table-cell>
											<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:value-of select="location"/></fo:block></fo:table-cell>
										</fo:table-row>
									</xsl:for-each>
								</fo:table-body>
							</fo:table>
						</xsl:when>
						<xsl:otherwise><fo:block>No assets entered.</fo:block></xsl:otherwise>
					</xsl:choose>

					<fo:block xsl:use-attribute-sets="title">Vendors</fo:block>
					<xsl:choose>
						<xsl:when test="Vendor">
							<fo:table table-layout="fixed" width="100%">
								<fo:table-column column-width="proportional-column-width(1)" number-columns-repeated="4"/>
								<fo:table-header>
									<fo:table-row>
										<xsl:call-template name="heads"><xsl:with-param name="names" select="'Vendor Name|Vendor Type|Satisfactory Assurances Obtained|Risks Assessed|'"/></xsl:call-template>
									</fo:table-row>
								</fo:table-header>
								<fo:table-body>
									<xsl:for-each select="Vendor">
										<fo:table-row>
											<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:value-of select="vendorName"/></fo:block></fo:table-cell>
											<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:value-of select="serviceType"/></fo:block></fo:table-cell>
											<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:call-template name="yesNo"><xsl:with-param name="b" select="assured"/></xsl:call-template></fo:block></fo:table-cell>
											<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:call-template name="yesNo"><xsl:with-param name="b" select="riskAssessed"/></xsl:call-template></fo:block></fo:table-cell>
										</fo:table-row>
									</xsl:for-each>
								</fo:table-body>
							</fo:table>
						</xsl:when>
						<xsl:otherwise><fo:block>No vendors entered.</fo:block></xsl:otherwise>
					</xsl:choose>

					<xsl:apply-templates select="SectionRiskAnalysis"/>
				</fo:flow>
			</fo:page-sequence>
		</fo:root>
	</xsl:template>

	<!-- Header cells from a list of names, each one ended by '|'. -->
	<xsl:template name="heads">
		<xsl:param name="names"/>
		<xsl:if test="$names">
			<fo:table-cell xsl:use-attribute-sets="head"><fo:block><xsl:value-of select="substring-before($names, '|')"/></fo:block></fo:table-cell>
			<xsl:call-template name="heads"><xsl:with-param name="names" select="substring-after($names, '|')"/></xsl:call-template>
		</xsl:if>
	</xsl:template>

	<xsl:template name="yesNo">
		<xsl:param name="b"/>
		<xsl:choose>
			<xsl:when test="$b = 'true'">Yes</xsl:when>
			<xsl:otherwise>No</xsl:otherwise>
		</xsl:choose>
	</xsl:template>

	<xsl:template match="PracticeInformation">
		<fo:table table-layout="fixed" width="60%" space-after="6pt" keep-together.within-page="always">
			<fo:table-column column-width="proportional-column-width(1)"/>
			<fo:table-column column-width="proportional-column-width(2)"/>
			<fo:table-body>
				<xsl:call-template name="field"><xsl:with-param name="label" select="'Practice Name'"/><xsl:with-param name="value" select="practiceName"/></xsl:call-template>
				<xsl:call-template name="field"><xsl:with-param name="label" select="'Address'"/><xsl:with-param name="value" select="practiceStreet"/></xsl:call-template>
				<xsl:call-template name="field"><xsl:with-param name="label" select="'City/State/Zip'"/><xsl:with-param name="value" select="concat(practiceCity, ', ', practiceState, ' ', practiceZip)"/></xsl:call-template>
				<xsl:call-template name="field"><xsl:with-param name="label" select="'Phone/Fax'"/><xsl:with-param name="value" select="concat(practicePhone, ' / ', practiceFax)"/></xsl:call-template>
				<xsl:call-template name="field"><xsl:with-param name="label" select="'Point of Contact'"/><xsl:with-param name="value" select="contactName"/></xsl:call-template>
				<xsl:call-template name="field"><xsl:with-param name="label" select="'Title/Role'"/><xsl:with-param name="value" select="contactTitle"/></xsl:call-template>
				<xsl:call-template name="field"><xsl:with-param name="label" select="'Phone'"/><xsl:with-param name="value" select="contactPhone"/></xsl:call-template>
				<xsl:call-template name="field"><xsl:with-param name="label" select="'Email'"/><xsl:with-param name="value" select="contactEmail"/></xsl:call-template>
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

	<xsl:template match="SectionRiskAnalysis">
		<fo:block xsl:use-attribute-sets="title" break-before="page">
			Section <xsl:value-of select="sectionId"/>, <xsl:value-of select="sectionTitle"/> - Risk Score: <xsl:value-of select="percentRiskScore"/>%
		</fo:block>
		<fo:block font-size="11pt" font-weight="bold" space-after="4pt" keep-with-next="always">Threats &amp; Vulnerabilities</fo:block>
		<xsl:choose>
			<xsl:when test="Vulnerability/Threat">
				<fo:table table-layout="fixed" width="100%" space-after="8pt">
					<fo:table-column column-width="proportional-column-width(3)"/>
					<fo:table-column column-width="proportional-column-width(3)"/>
					<fo:table-column column-width="proportional-column-width(1)"/>
					<fo:table-header>
						<fo:table-row>
							<xsl:call-template name="heads"><xsl:with-param name="names" select="'Vulnerability|Threat|Risk Rating|'"/></xsl:call-template>
						</fo:table-row>
					</fo:table-header>
					<fo:table-body>
						<xsl:for-each select="Vulnerability/Threat">
							<fo:table-row>
								<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:value-of select="../text"/></fo:block></fo:table-cell>
								<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:value-of select="threatText"/></fo:block></fo:table-cell>
								<fo:table-cell xsl:use-attribute-sets="cell">
									<fo:block>
										<xsl:choose>
											<xsl:when test="string(threatLevel)"><xsl:value-of select="threatLevel"/></xsl:when>
											<xsl:otherwise>N/A</xsl:otherwise>
										</xsl:choose>
									</fo:block>
								</fo:table-cell>
							</fo:table-row>
						</xsl:for-each>
					</fo:table-body>
				</fo:table>
			</xsl:when>
			<xsl:otherwise>
				<fo:block space-after="8pt">No Threats and Vulnerabilities were selected or rated in Section <xsl:value-of select="sectionId"/>.</fo:block>
			</xsl:otherwise>
		</xsl:choose>

		<fo:block font-size="11pt" font-weight="bold" space-after="4pt" keep-with-next="always">Section Questions</fo:block>
		<xsl:if test="QADetail">
			<fo:table table-layout="fixed" width="100%" space-after="8pt">
				<fo:table-column column-width="proportional-column-width(3)"/>
				<fo:table-column column-width="proportional-column-width(2)"/>
				<fo:table-column column-width="proportional-column-width(3)"/>
				<fo:table-column column-width="proportional-column-width(2)"/>
				<fo:table-column column-width="proportional-column-width(2)"/>
				<fo:table-column column-width="proportional-column-width(1)"/>
				<fo:table-column column-width="proportional-column-width(1.3)"/>
				<fo:table-header>
					<fo:table-row>
						<xsl:call-template name="heads"><xsl:with-param name="names" select="'Question|Answer|Education|References|Compliance|Username|Date/Time|'"/></xsl:call-template>
					</fo:table-row>
				</fo:table-header>
				<fo:table-body>
					<xsl:for-each select="QADetail">
						<fo:table-row>
							<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:value-of select="questionText"/></fo:block></fo:table-cell>
							<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:value-of select="answerText"/></fo:block></fo:table-cell>
							<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:value-of select="education"/></fo:block></fo:table-cell>
							<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:value-of select="references"/></fo:block></fo:table-cell>
							<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:value-of select="compliance"/></fo:block></fo:table-cell>
							<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:value-of select="userName"/></fo:block></fo:table-cell>
							<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:value-of select="auditDate"/></fo:block></fo:table-cell>
						</fo:table-row>
						<xsl:if test="string(notes)">
							<fo:table-row>
								<fo:table-cell xsl:use-attribute-sets="cell" number-columns-spanned="7">
									<fo:block><fo:inline font-weight="bold">Details: </fo:inline><xsl:value-of select="notes"/></fo:block>
								</fo:table-cell>
							</fo:table-row>
						</xsl:if>
					</xsl:for-each>
				</fo:table-body>
			</fo:table>
		</xsl:if>

		<fo:block font-weight="bold" keep-with-next="always">Comments</fo:block>
		<fo:block space-after="4pt"><xsl:value-of select="notes"/></fo:block>
		<fo:block>Reviewed By: <xsl:value-of select="reviewByUser"/></fo:block>
		<fo:block>Review Date: <xsl:value-of select="reviewDate"/></fo:block>
	</xsl:template>
</xsl:stylesheet>
