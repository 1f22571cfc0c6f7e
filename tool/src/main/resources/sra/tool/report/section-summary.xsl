<?xml version="1.0" encoding="UTF-8"?>
<!-- Summary of one section: success and review shares, the areas for review and of success, the
     review, the comments and the attached documents. Only the root element is in the namespace. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
		xmlns:fo="http://www.w3.org/1999/XSL/Format" xmlns:c="http://example.com/section">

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
		<xsl:attribute name="font-size">12pt</xsl:attribute>
		<xsl:attribute name="font-weight">bold</xsl:attribute>
		<xsl:attribute name="space-before">10pt</xsl:attribute>
		<xsl:attribute name="space-after">4pt</xsl:attribute>
		<xsl:attribute name="keep-with-next">always</xsl:attribute>
	</xsl:attribute-set>

	<xsl:template match="/c:XSectionSummaryRiskAnalysis">
		<fo:root font-family="Helvetica" font-size="9pt">
			<fo:layout-master-set>
				<fo:simple-page-master master-name="page" page-width="8.5in" page-height="11in" margin="0.6in">
					<fo:region-body margin-bottom="0.4in"/>
					<fo:region-after extent="0.3in"/>
				</fo:simple-page-master>
			</fo:layout-master-set>
			<fo:page-sequence master-reference="page">
				<fo:static-content flow-name="xsl-region-after">
					<fo:block text-align="end">Section Summary - Page <fo:page-number/></fo:block>
				</fo:static-content>
				<fo:flow flow-name="xsl-region-body">
					<fo:block font-size="18pt" font-weight="bold" space-after="4pt">Section Summary</fo:block>
					<fo:block font-size="14pt" font-weight="bold" space-after="6pt">
						Section <xsl:value-of select="sectionId"/>: <xsl:value-of select="sectionTitle"/>
					</fo:block>
					<fo:block>Areas of Success: <xsl:value-of select="percentSuccess"/>%</fo:block>
					<fo:block>Areas for Review: <xsl:value-of select="percentReview"/>%</fo:block>

					<fo:block xsl:use-attribute-sets="title">Areas for Review</fo:block>
					<xsl:call-template name="questions"><xsl:with-param name="rows" select="ReviewQADetail"/></xsl:call-template>
					<fo:block xsl:use-attribute-sets="title">Areas of Success</fo:block>
					<xsl:call-template name="questions"><xsl:with-param name="rows" select="SuccessQADetail"/></xsl:call-template>

					<fo:block xsl:use-attribute-sets="title">Review</fo:block>
					<fo:block>Reviewed By: <xsl:value-of select="reviewByUser"/></fo:block>
					<fo:block>Review Date: <xsl:value-of select="reviewDate"/></fo:block>

					<fo:block xsl:use-attribute-sets="title">Comments</fo:block>
					<fo:block linefeed-treatment="preserve"><xsl:value-of select="comments"/></fo:block>

					<fo:block xsl:use-attribute-sets="title">Documents</fo:block>
					<xsl:choose>
						<xsl:when test="Documents">
							<fo:table table-layout="fixed" width="100%">
								<fo:table-column column-width="proportional-column-width(3)"/>
								<fo:table-column column-width="proportional-column-width(1)"/>
								<fo:table-column column-width="proportional-column-width(1)"/>
								<fo:table-header>
									<fo:table-row>
										<fo:table-cell xsl:use-attribute-sets="head"><fo:block>Document</fo:block></fo:table-cell>
										<fo:table-cell xsl:use-attribute-sets="head"><fo:block>Added By</fo:block></fo:table-cell>
										<fo:table-cell xsl:use-attribute-sets="head"><fo:block>Date Added</fo:block></fo:table-cell>
									</fo:table-row>
								</fo:table-header>
								<fo:table-body>
									<xsl:for-each select="Documents">
										<fo:table-row>
											<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:value-of select="name"/></fo:block></fo:table-cell>
											<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:value-of select="addedBy"/></fo:block></fo:table-cell>
											<fo:table-cell xsl:use-attribute-sets="cell"><fo:block><xsl:value-of select="dateAdded"/></fo:block></fo:table-cell>
										</fo:table-row>
									</xsl:for-each>
								</fo:table-body>
							</fo:table>
						</xsl:when>
						<xsl:otherwise><fo:block>None</fo:block></xsl:otherwise>
					</xsl:choose>
				</fo:flow>
			</fo:page-sequence>
		</fo:root>
	</xsl:template>

	<xsl:template name="questions">
		<xsl:param name="rows"/>
		<xsl:choose>
			<xsl:when test="$rows">
				<fo:table table-layout="fixed" width="100%">
					<fo:table-column column-width="proportional-column-width(3)"/>
					<fo:table-column column-width="proportional-column-width(2)"/>
					<fo:table-column column-width="proportional-column-width(3)"/>
					<fo:table-column column-width="proportional-column-width(2)"/>
					<fo:table-header>
						<fo:table-row>
							<fo:table-cell xsl:use-attribute-sets="head"><fo:block>Question</fo:block></fo:table-cell>
							<fo:table-cell xsl:use-attribute-sets="head"><fo:block>Answer</fo:block></fo:table-cell>
							<fo:table-cell xsl:use-attribute-sets="head"><fo:block>Education</fo:block></fo:table-cell>
							<fo:table-cell xsl:use-attribute-sets="head"><fo:block>References</fo:block></fo:table-cell>
						</fo:table-row>
					</fo:table-header>
					<fo:table-body>
						<xsl:for-each select="$rows">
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
			<xsl:otherwise><fo:block>None</fo:block></xsl:otherwise>
		</xsl:choose>
	</xsl:template>
</xsl:stylesheet>
