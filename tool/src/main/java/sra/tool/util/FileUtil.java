/*
 * Reads and writes the tool's data files. It finds the survey XML in one of several folders and
 * installs survey or glossary updates that the user picks, after checking them. It also converts
 * asset and vendor lists to and from CSV. An update goes through installValidatedUpdate, which
 * copies the source into a staging file beside the target, checks its size and content, keeps the
 * current target as a .bak file, then moves the staged file into place. CSV import calls parseCSV,
 * which first has assertLimit count rows into the shared static lineCount, then splits each line
 * into fields that the importers map by column position. The save and template methods write rows
 * through generateCSVRow, whose quoting parseCSV reads back.
 */
package sra.tool.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import sra.tool.models.Asset;
import sra.tool.models.AssetWrapper;
import sra.tool.models.Vendor;
import sra.tool.models.VendorWrapper;
import sra.tool.survey.SRAException;

import sra_xml.SRA_XML;

import survey.XAssessment;
import survey.XSection;

/**
 * Instance methods work with the survey file name held in dataFile. The CSV, date and validation
 * helpers are static and share only lineCount and lineCountMax.
 */
public class FileUtil {

    /**
     * Byte limits that installValidatedUpdate checks twice, once on the chosen source and once on
     * the staged copy: 10,485,760 bytes for survey XML and 5,242,880 for the glossary.
     */
    private static final long MAX_XML_UPDATE_BYTES = 10L * 1024L * 1024L;
    private static final long MAX_GLOSSARY_UPDATE_BYTES = 5L * 1024L * 1024L;
    /**
     * Limits checked by validateGlossaryUpdate: at most 5000 data rows after an optional header,
     * and at most 32768 characters in each field, measured before trimming.
     */
    private static final int MAX_GLOSSARY_ROWS = 5000;
    private static final int MAX_GLOSSARY_FIELD_LENGTH = 32 * 1024;

    /**
     * File name used in three ways: it is looked up as a class resource, searched for on disk by
     * getSurveyFilePath, and used as the installed name of survey updates.
     */
    private String dataFile = "survey.xml";

    
    /**
     * Row count left by the most recent assertLimit call. The row-limit messages in both CSV
     * importers read it, so it only describes the file that parseCSV handled last.
     */
    static private  int lineCount=0;
    /**
     * Count at which assertLimit stops reading once the limit is already exceeded. For a very
     * large file the reported count therefore shows as >=3000 instead of the exact total.
     */
    static private int lineCountMax = 3000;

    /**
     * Method getSurveyFileStream.
     * @return InputStream
     */
    public InputStream getSurveyFileStream(){
        // The name has no leading slash, so it is resolved relative to this class's package. The
        // method returns null when no such resource is packaged.
        InputStream inStream = FileUtil.this.getClass().getResourceAsStream(dataFile);
        if (inStream != null){
            System.out.println("Found Stream");
            return inStream;
        }
        else {
            return null;
        }
    }

    /**
     * Returns the correct path for the datafile being read survey.xml
     * Note that an updated survey.xml can be placed in the same directory as the jar file which will replace the original one.
     * Gracefully go to the correct directory between JAR 
     * @return String
     */
    public String getSurveyFilePath() throws IOException{
        // Three locations are tried in order, and the first regular file wins: the SRA folder
        // under LocalAppData, which is where installValidatedUpdate writes updates; then the
        // folder holding the running JAR; then a fixed public folder. Null means none of them has
        // the file.
        String surveyFilePath;
        
        //Read from the %localAppData% if it exists
        String localAppDataPath = System.getenv("LocalAppData"); 
        String initSurveyFilePath = localAppDataPath + File.separator + "SRA";
        String initSurveyFileFullPath = initSurveyFilePath + File.separator + dataFile;
        File initFile = new File(initSurveyFileFullPath);
        if (initFile.exists()&& !initFile.isDirectory()){
                System.out.println("Found survey.xml at location: "+initSurveyFileFullPath);
                System.out.println("Initializing SRA with found file...");
                return initSurveyFileFullPath;
        }


        // The code source location is the JAR or classes directory this class was loaded from, and
        // its parent folder is the one searched.
        File jarFile = new File(getClass().getProtectionDomain().getCodeSource().getLocation().getPath());
        String jarDir =jarFile.getParentFile().getPath();
        System.out.println("JAR DIR is " + jarDir);
        surveyFilePath = jarDir + "/" + dataFile;
        // URL paths keep spaces percent-encoded, as in /C:/My%20Apps/sra.jar, so %20 is turned
        // back into a space before the existence check. Other escapes are left as they are.
        String newPath = surveyFilePath.replaceAll("%20", " ");
        File f = new File(newPath);
        if (f.exists() && !f.isDirectory()) {
            System.out.println("Using survey file "+ dataFile + " at " + newPath);
            return newPath;
        }
        else {
            System.out.println("File does not exist in the JAR directory ... Looking at the next alternative...");
        }

        // Final fallback, reached only when neither earlier location holds a regular file with
        // this name.
        surveyFilePath = "C:\\Users\\Public\\SRA/" +dataFile;
        f = new File(surveyFilePath);
        if (f.exists() && !f.isDirectory()) {
            System.out.println("Using survey file "+ dataFile + " at " + surveyFilePath);
            return surveyFilePath;
        }
        else {
            System.out.println("File is not at the alternate location(s) either: "+surveyFilePath );
        }
        return null;
    }

    /**
     * Copies the selected survey.xml content into the local used location after validation.
     * @return boolean
     */
    public boolean uploadNewContent(String contentLocation) throws IOException
    {
        // A survey update keeps the name in dataFile and must pass XML assessment validation.
        return installValidatedUpdate(contentLocation, dataFile, true);
    }

    public boolean uploadGlossaryContent(String contentLocation) throws IOException
    {
        // A glossary update is installed as glossary.csv and must pass two-column CSV validation.
        return installValidatedUpdate(contentLocation, "glossary.csv", false);
    }

    /**
     * Returns true only when every check passes and the staged file has replaced the target. Any
     * exception inside the try, validation failures included, is logged and returned as false, so
     * callers learn the reason only from the log.
     */
    private boolean installValidatedUpdate(String contentLocation, String targetName, boolean xmlUpdate) throws IOException
    {
        // Non-null while a staging file exists that the finally block must delete. It is cleared
        // once the move succeeds, so the finally block then leaves the installed file alone.
        Path stagingFile = null;
        try {
            // The path is made absolute and normalized so every later check sees one resolved
            // location. %20 is decoded the same way as in getSurveyFilePath.
            Path source = Paths.get(contentLocation.replace("%20", " ")).toAbsolutePath().normalize();
            if (!Files.isRegularFile(source)) {
                throw new IOException("The selected update is not a regular file");
            }

            String requiredExtension = xmlUpdate ? ".xml" : ".csv";
            // The extension test ignores case, so a file named Survey.XML passes as an XML update.
            if (!source.getFileName().toString().toLowerCase().endsWith(requiredExtension)) {
                throw new IOException("The selected update has an invalid file extension");
            }

            long maximumBytes = xmlUpdate ? MAX_XML_UPDATE_BYTES : MAX_GLOSSARY_UPDATE_BYTES;
            long sourceBytes = Files.size(source);
            // Empty files are refused along with oversized ones. For example, a 12,000,000-byte
            // XML file exceeds the 10,485,760-byte limit.
            if (sourceBytes <= 0 || sourceBytes > maximumBytes) {
                throw new IOException("The selected update has an invalid size");
            }

            // The destination is the SRA folder under LocalAppData, the first place
            // getSurveyFilePath looks, so an installed survey is picked up by the next lookup.
            Path destinationDirectory = Paths.get(System.getenv("LocalAppData"), "SRA").toAbsolutePath().normalize();
            Files.createDirectories(destinationDirectory);
            Path destination = destinationDirectory.resolve(targetName).normalize();
            // The target name must resolve to a direct child of that folder. A name holding
            // separators or .. would change the parent and is refused.
            if (!destinationDirectory.equals(destination.getParent())) {
                throw new IOException("Invalid update destination");
            }

            // The staging file is created in the destination folder so the final move stays on one
            // file system, which an atomic rename needs. The leading dot and the .staging suffix
            // keep it apart from the real target name.
            stagingFile = Files.createTempFile(destinationDirectory, "." + targetName + "-", ".staging");
            // Permissions are narrowed to the owner while the file is still empty, before any
            // update content is copied in.
            restrictToCurrentUser(stagingFile.toFile());
            // REPLACE_EXISTING is required because createTempFile has already created the staging
            // file.
            Files.copy(source, stagingFile, StandardCopyOption.REPLACE_EXISTING);

            // Size is checked again on the copy because the source could have changed since the
            // first check. Validation below reads only these staged bytes.
            if (Files.size(stagingFile) <= 0 || Files.size(stagingFile) > maximumBytes) {
                throw new IOException("The staged update has an invalid size");
            }
            if (xmlUpdate) {
                validateAssessmentUpdate(stagingFile);
            } else {
                validateGlossaryUpdate(stagingFile);
            }

            // The current target is kept as targetName plus .bak, for example survey.xml.bak. It
            // is copied to a restricted temp file, and that file is moved over the old backup; the
            // finally block removes the temp file whether or not the move happened.
            if (Files.exists(destination)) {
                Path backupStaging = Files.createTempFile(destinationDirectory, "." + targetName + "-", ".backup");
                try {
                    restrictToCurrentUser(backupStaging.toFile());
                    Files.copy(destination, backupStaging, StandardCopyOption.REPLACE_EXISTING);
                    atomicReplace(backupStaging, destination.resolveSibling(targetName + ".bak"));
                } finally {
                    Files.deleteIfExists(backupStaging);
                }
            }

            // The staged file replaces the target only after validation and backup. Any exception
            // before this point leaves the existing target untouched.
            atomicReplace(stagingFile, destination);
            stagingFile = null;
            System.out.println("Validated content update installed successfully");
            return true;
        } catch (Exception ex) {
            // Only the exception message is logged, at WARNING through the {0} placeholder; no
            // stack trace is recorded.
            Logger.getLogger(FileUtil.class.getName()).log(Level.WARNING,
                    "Content update rejected or could not be installed: {0}", ex.getMessage());
            return false;
        } finally {
            if (stagingFile != null) {
                Files.deleteIfExists(stagingFile);
            }
        }
    }

    /**
     * Parses the staged file with SRA_XML.unMarshallObject and requires an XAssessment root with a
     * version and at least one section. Each section needs an id, non-blank content text and a
     * non-empty action list. Section ids, compared as strings, must be unique, and the first
     * failure throws.
     */
    private static void validateAssessmentUpdate(Path updateFile) throws Exception
    {
        Object parsed = SRA_XML.unMarshallObject(XAssessment.class, updateFile.toString());
        if (!(parsed instanceof XAssessment)) {
            throw new IOException("Update root must be XAssessment");
        }
        XAssessment assessment = (XAssessment) parsed;
        if (assessment.getVersion() == null || assessment.getXSection() == null || assessment.getXSection().isEmpty()) {
            throw new IOException("Assessment update is missing required content");
        }

        Set<String> sectionIds = new HashSet<>();
        for (XSection section : assessment.getXSection()) {
            if (section == null || section.getId() == null
                    || section.getXContent() == null || section.getXContent().getValue() == null
                    || section.getXContent().getValue().trim().isEmpty()
                    || section.getXActionList() == null || section.getXActionList().getXAction() == null
                    || section.getXActionList().getXAction().isEmpty()) {
                throw new IOException("Assessment update contains an incomplete section");
            }
            // Set.add returns false for an id already seen, so a second section with the same id
            // string fails the update.
            if (!sectionIds.add(section.getId().toString())) {
                throw new IOException("Assessment update contains duplicate section identifiers");
            }
        }
    }

    /**
     * Decodes the file as UTF-8 and splits it with parseCsvRecords. The file is accepted only
     * when, after an optional Term,Definition header, there are 1 to 5000 rows, each with exactly
     * two non-blank fields, no field longer than the limit, and no repeated term.
     */
    private static void validateGlossaryUpdate(Path updateFile) throws IOException
    {
        String content = new String(Files.readAllBytes(updateFile), "UTF-8");
        List<List<String>> records = parseCsvRecords(content);
        if (records.isEmpty()) {
            throw new IOException("Glossary update is empty");
        }

        int firstDataRow = 0;
        List<String> first = records.get(0);
        // The header is recognised after trimming and regardless of case, so " term , DEFINITION"
        // is skipped as a header. Any other first row counts as data.
        if (first.size() == 2 && "Term".equalsIgnoreCase(first.get(0).trim())
                && "Definition".equalsIgnoreCase(first.get(1).trim())) {
            firstDataRow = 1;
        }
        // Example: a header plus 5000 rows gives 5001 records and 5000 data rows, which passes. A
        // file holding only the header gives 0 data rows and fails.
        if (records.size() - firstDataRow <= 0 || records.size() - firstDataRow > MAX_GLOSSARY_ROWS) {
            throw new IOException("Glossary update has an invalid row count");
        }

        Set<String> terms = new HashSet<>();
        for (int i = firstDataRow; i < records.size(); i++) {
            List<String> record = records.get(i);
            if (record.size() != 2 || record.get(0).trim().isEmpty() || record.get(1).trim().isEmpty()) {
                throw new IOException("Glossary update contains an invalid row");
            }
            // Length is measured on the untrimmed field, so surrounding spaces count toward the
            // 32768-character limit.
            if (record.get(0).length() > MAX_GLOSSARY_FIELD_LENGTH || record.get(1).length() > MAX_GLOSSARY_FIELD_LENGTH) {
                throw new IOException("Glossary update contains an oversized field");
            }
            // Terms are compared trimmed and lower-cased, so Audit and " audit" count as
            // duplicates.
            if (!terms.add(record.get(0).trim().toLowerCase())) {
                throw new IOException("Glossary update contains duplicate terms");
            }
        }
    }

    /**
     * Reads CSV one character at a time. A field is quoted only when a double quote is its first
     * character, and a doubled quote inside a quoted field yields one quote. Outside quotes, CR,
     * LF or CRLF ends a record; inside quotes they stay in the field. A quote after other text in
     * an unquoted field, or a quote still open at the end, throws.
     */
    private static List<List<String>> parseCsvRecords(String content) throws IOException
    {
        List<List<String>> records = new ArrayList<>();
        List<String> record = new ArrayList<>();
        StringBuilder field = new StringBuilder();
        // quoted is true while inside a quoted field. fieldStarted records that the current field
        // already has text or an opening quote, which decides whether a quote opens the field or
        // is malformed.
        boolean quoted = false;
        boolean fieldStarted = false;

        for (int i = 0; i < content.length(); i++) {
            char value = content.charAt(i);
            if (quoted) {
                if (value == '"') {
                    // Example: inside quotes, the text a""b reads as a"b, with the index stepping
                    // over the second quote.
                    if (i + 1 < content.length() && content.charAt(i + 1) == '"') {
                        field.append('"');
                        i++;
                    } else {
                        quoted = false;
                    }
                } else {
                    field.append(value);
                }
            } else if (value == '"' && !fieldStarted) {
                quoted = true;
                fieldStarted = true;
            } else if (value == ',') {
                record.add(field.toString());
                field.setLength(0);
                fieldStarted = false;
            } else if (value == '\r' || value == '\n') {
                // CR followed by LF is consumed as one break, so Windows line endings do not
                // create an extra empty record.
                if (value == '\r' && i + 1 < content.length() && content.charAt(i + 1) == '\n') {
                    i++;
                }
                record.add(field.toString());
                // A record that is just one blank field, such as an empty or whitespace-only line,
                // is dropped. A line holding only a comma has two fields and is kept.
                if (record.size() != 1 || !record.get(0).trim().isEmpty()) {
                    records.add(record);
                }
                record = new ArrayList<>();
                field.setLength(0);
                fieldStarted = false;
            } else if (value == '"') {
                throw new IOException("Glossary update contains malformed quoting");
            } else {
                field.append(value);
                fieldStarted = true;
            }
        }

        if (quoted) {
            throw new IOException("Glossary update contains an unterminated quoted field");
        }
        // Text after the last line break becomes the final record here. Input ending in a line
        // break leaves both field and record empty, so nothing is added.
        if (field.length() > 0 || !record.isEmpty()) {
            record.add(field.toString());
            records.add(record);
        }
        return records;
    }

    /**
     * Tries an atomic replacing move first. It falls back to a plain replacing move only when the
     * file system rejects ATOMIC_MOVE; any other failure reaches the caller.
     */
    private static void atomicReplace(Path source, Path destination) throws IOException
    {
        try {
            Files.move(source, destination, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
        } catch (AtomicMoveNotSupportedException ex) {
            Files.move(source, destination, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * The calls with ownerOnly false clear each permission for owner, group and others. The later
     * calls with true, true set read and write back for the owner alone, leaving execute off.
     */
    private static void restrictToCurrentUser(File file)
    {
        // Revoke access for everyone, then grant read/write back to the owner only.
        file.setReadable(false, false);
        file.setWritable(false, false);
        file.setExecutable(false, false);
        file.setReadable(true, true);
        file.setWritable(true, true);
    }



    /**
     * Check if a file is writable at the target location
     * @return boolean
     */
    public static boolean checkFileisWritable(String filePath) throws SRAException{
        File outfile = new File(filePath);
        if (outfile.exists()) {
            if (!outfile.canWrite()) {

                throw new SRAException("Cannot write survey to the selected file");
            }
        }
        else{
            try{
                FileOutputStream fileOut = new FileOutputStream(filePath);
                fileOut.close();
            } catch(Exception e){
                throw new SRAException("Cannot write survey to the selected file"+e.getMessage());
            }
        }

        return true;
    }



    /**
     * @return Date
     */
    public static Date convertStringToDate( String dateString, int rowCount, int column ) throws SRAException
    {
        // Formats are tried in order, and the first that parses wins. With the yy pattern, a year
        // that is not exactly two digits is taken literally, so 12/31/2020 matches M/d/yy as 2020,
        // while 12/31/20 is placed in the nearby century window.
        DateFormat[] possibleDateFormats = {
          (new SimpleDateFormat("M/d/yy"))
          , (new SimpleDateFormat("E, MMM d, yy"))
          , (new SimpleDateFormat("MMM d, yy"))
          , (new SimpleDateFormat("M-d-yy"))
          , (new SimpleDateFormat("MMM-d-yy"))
        };

        for (int index = 0; index < possibleDateFormats.length; index++) {
            try {
                return possibleDateFormats[index].parse(dateString);
            } catch (ParseException ex) {
               System.out.println("Failed to match format. Moving on to the next one.");
            }
        }

        Logger.getLogger(FileUtil.class.getName()).log(Level.SEVERE, "FileUtil:convertStringToDate: Failed to parse date.");
        
        //Truncate long values so the error message stays short.
        if( dateString.length() > 10 )
        {
          dateString = dateString.substring( 0, 10 ) + "...";
        }
        // Example: 'not a date value' appears as 'not a date...' in the message, which also names
        // the row and column passed in by the caller.
        throw new SRAException("[Line " + rowCount + ", Column " + column + "] Failed to parse date. The date, '" + dateString + "', did not match the expected date format. Please use the formatting 'MM/DD/YYYY' and try again.");
    }
    
    
    /**
     * Appends one Vendor per parsed data row to the caller's list, numbering on from the last
     * existing vendor. A null from parseCSV, whether caused by the row limit or a read error, is
     * reported as a row-limit failure.
     */
    public static void getVendorsFromCSV(List<Vendor> vendors, String csvFile) throws SRAException{
        
        List<String[]> parsedStrings = parseCSV(csvFile);

        if(parsedStrings==null){
                System.out.println("Unable to parse csv file: row limit exceeded");
                throw new SRAException("Unable to parse csv file: row limit (1000) exceeded\n count: "+ (lineCount>=lineCountMax? ">="+lineCount : lineCount));
        }
        
        //get the next uniqueID by adding one to the uniqueID of the last Vendor in the list
        int uniqueIdCounter = 0;
        if(!vendors.isEmpty()){
            Vendor lastVendor = vendors.get(vendors.size()-1);
            // Example: if the last vendor's id is 41, the first imported row gets 42. A
            // non-numeric id makes parseInt throw NumberFormatException, which is not an
            // SRAException.
            uniqueIdCounter=Integer.parseInt(lastVendor.getUniqueId())+1;
        }
        
        for(String[] rowColumns : parsedStrings){
            // Rows are padded to 17 columns with empty strings so short rows still map onto every
            // vendor field; columns past the 17th, such as one left by a trailing comma, are ignored.
            String[] row = new String[17];
            for(int i=0; i<rowColumns.length && i<17; i++){
                row[i]=rowColumns[i];
            }
            for(int i=rowColumns.length; i<17; i++){
                row[i]= "";
            }

            String uniqueId = String.valueOf(uniqueIdCounter++);
            String vendorName = row[0];
            String serviceType = row[1];
            String address = row[2];
            String city = row[3];
            String state = row[4];
            String zip = row[5];
            String phone = row[6];
            String fax = row[7];
            String contactName1 = row[8];
            String contactTitle1 = row[9];
            String contactEmail1 = row[10];
            String contactName2 = row[11];
            String contactTitle2 = row[12];
            String contactEmail2 =row[13];
            
            //assured
            Boolean assured;
            
            // Assured accepts y, yes, n or no in any case, with spaces trimmed, and maps blank to
            // null for unset. Any other text aborts the import with SRAException, and rows already
            // appended stay in the list.
            switch (row[14].toLowerCase().trim()) {
                case "y":
                case "yes":
                    assured = true;
                    break;
                case "n":
                case "no":
                    assured = false;
                    break;
                case "":
                    assured = null;
                    break;
                default:
                    throw new SRAException("Exception in FileUtil:getVendorsFromCSV: unknown value for assured.");
            }
            
            //risk
            Boolean riskAssessed;
            
            // Risk Assessed uses the same mapping and failure rule as Assured.
            switch (row[15].toLowerCase().trim()) {
                case "y":
                case "yes":
                    riskAssessed = true;
                    break;
                case "n":
                case "no":
                    riskAssessed = false;
                    break;
                case "":
                    riskAssessed = null;
                    break;
                default:
                    throw new SRAException("Exception in FileUtil:getVendorsFromCSV: unknown value for riskAssessed");
            }
            
            String comments = row[16];
            
            // The column order here matches the header written by saveVendorsToCSV and
            // downloadVendorTemplate, so a saved file re-imports field by field.
            Vendor vendor = new Vendor(uniqueId, vendorName, serviceType, address, city,
                state, zip, phone, fax, contactName1, contactTitle1, contactEmail1,
                contactName2, contactTitle2, contactEmail2, assured, riskAssessed, comments);
            vendors.add(vendor);
        }
    }
    
    
    /**
     * Follows the same flow as getVendorsFromCSV with ten columns. Only column 8, the disposal
     * date, is converted; a bad date stops the import, and earlier rows stay appended.
     */
    public static void getAssetsFromCSV(List<Asset> assets, String csvFile) throws SRAException {       
        List<String[]> parsedStrings = parseCSV(csvFile);
        
        if(parsedStrings==null){
            System.out.println("Unable to parse csv file: row limit exceeded");
            throw new SRAException("Unable to parse csv file: row limit (1000) exceeded\n count: "+ (lineCount>=lineCountMax? ">="+lineCount : lineCount));
        }
             
        int uniqueIdCounter = 0;
        //get the next uniqueID by adding one to the uniqueID of the last Asset in the list
        if(!assets.isEmpty()){
            Asset lastAsset = assets.get(assets.size()-1);
            uniqueIdCounter=Integer.parseInt(lastAsset.getUniqueId())+1;
        }

        int rowCount=1;
        for(String[] rowColumns : parsedStrings){
            rowCount++;
            String[] row = new String[10];
            for(int i=0; i< rowColumns.length && i<10; i++){
                row[i] =  rowColumns[i];
            }
            for(int i= rowColumns.length; i<10; i++){
                row[i]= "";
            }

            String uniqueId = String.valueOf(uniqueIdCounter++);
            String type = row[0];
            String assignment = row[1];
            String id = row[2];
            String assetStatus = row[3];
            String ePHI = row[4];
            String encryption = row[5];
            String comments = row[6];
            String disposalStatus =row[7];
            Date disposalDate=null;
            // Empty text or n/a in any case leaves disposalDate null. Anything else must parse, or
            // the import fails.
            if(!row[8].equals("") && !row[8].toLowerCase().equals("n/a")){
                 try {
                    // The column is passed as its zero-based index, 8.
                    disposalDate = convertStringToDate( row[8], rowCount, 8 );
                }
                catch (SRAException e) {
                    throw e;
                }
            }
            String location = row[9];

            // The constructor takes its arguments in a different order from the columns: id comes
            // before type, and assignment comes after encryption.
            Asset asset = new Asset(uniqueId, id, type, assetStatus, ePHI, encryption, assignment,
                location, comments, disposalStatus, disposalDate);
            assets.add(asset);
        }
    }
    
    /**
     * check the lineCount of the file
     * @param csvFile
     * @return 
     */
    private static boolean  assertLimit(String csvFile, int limit){
        lineCount=0;
        boolean error =false;
        try {
            
            //open buffered reader
            BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(csvFile),"ISO-8859-1"));
            
            //Read first line and throw away, this contains the headers
            br.readLine();
            
            while ((br.readLine()) != null) {
                lineCount++;
                if(lineCount>limit && !error){
                    error = true;
                }
                else if(lineCount>=lineCountMax){
                    break;
                }
            }
            System.out.println("CSV Line Count: "+lineCount+" | result: "+(error?"fail":"pass"));
            br.close();

        } catch (FileNotFoundException ex) {
            Logger.getLogger(FileUtil.class.getName()).log(Level.SEVERE, null, ex);
            error =  true;
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger(FileUtil.class.getName()).log(Level.SEVERE, null, ex);
            error =  true;
        } catch (IOException ex) {
            Logger.getLogger(FileUtil.class.getName()).log(Level.SEVERE, null, ex);
            error =  true;
        }
        return error;
    }
    

    /**
     * Checks the first line and splits the remaining lines into a list
     * @param csvFile
     * @return
     */
    public static List<String[]> parseCSV(String csvFile)  {
        // The file is read twice: assertLimit counts rows first, and the file is reopened for
        // parsing only if at most 1000 lines follow the header. The header line is discarded, and
        // each non-empty line or quote-joined group becomes one String array of unquoted, trimmed
        // fields.
        if(assertLimit(csvFile, 1000)){
            return null;
        }
        
        //open buffered reader, in the charset the CSV export writes
        try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(csvFile)))) {
            
            //Read first line and throw away, this contains the headers
            String line = br.readLine();
            
            List<String[]> parsedStrings = new ArrayList<>();
            while ((line = br.readLine()) != null) {
                
                //check line for empty
                if (line.isEmpty()) {
                    continue;
                }
 
                System.out.println("Processing Line ...");

    
                //read more lines if there is an uneven number of quotes,
                //these break the following split filters and add these lines
                //to the current 'line'.
                long count =  line.chars().filter(ch -> ch == '"').count();
                // An odd number of quotes means a quoted field spans lines, so following lines are
                // appended, each after a newline, until the quotes balance.
                while(count%2 !=0){
                        // If the file ends while quotes are still unbalanced, the joined text is
                        // used as it is.
                        String nextLine = br.readLine();
                        if (nextLine == null) {
                            break;
                        }
                        line = line + "\n" + nextLine;
                        count =  line.chars().filter(ch -> ch == '"').count();
                }
                System.out.println(line + ":"+count);
                
                
                //split the line
                String[] fields2 = line.split(",(?=([^\"]*\"[^\"]*\")*[^\"]*$)");
                String[] fields;
                
                //get the last character
                String lastCharacter = String.valueOf(line.charAt(line.length()-1));
                    
                //check if last character is a ','
                if(lastCharacter.equals(",") ){
                    fields = new String[fields2.length+1];
                    fields[fields.length-1]="";
                }else{
                    fields = new String[fields2.length];
                }
                
                System.out.println("Number of fields = "+fields.length);
                
                //remove the quote marks surrounding the fields
                for(int i=0; i<fields2.length; i++){
                    // One quote is stripped from each end, then each doubled quote becomes one,
                    // and trimming comes last. Example: "say ""hi""" becomes say "hi".
                    fields[i] = fields2[i].replaceAll("^\"|\"$", "");
                    fields[i] = fields[i].replaceAll("\"\"", "\"");
                    System.out.println("field["+i +"]is : "+fields[i]);
                    fields[i]= fields[i].trim();
                }               
                
                parsedStrings.add(fields);
            }
            return parsedStrings;
            
        } catch (FileNotFoundException ex) {
            Logger.getLogger(FileUtil.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        } catch (IOException ex) {
            Logger.getLogger(FileUtil.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }


    
    /**
     * Create a line in CSV format
     * 
     * @param fields
     * @return String the line
     */
    public static String generateCSVRow(String[] fields){
        // Null fields are written as empty text. Fields are joined by commas, with none after the
        // last, and the row ends with the platform line separator.
        StringBuilder builder = new StringBuilder();
        int index=0;
        for(String field : fields){
            if(null==field){
                field = "";
            }
            // Fields containing commas, quotes or line breaks are quoted, with each embedded quote
            // doubled, as parseCSV reads them back.
            if(field.contains(",") || field.contains("\"") || field.contains("\n") || field.contains("\r")){                
                // Example: the field say "hi", there is written as "say ""hi"", there".
                field = '"'+field.replace("\"", "\"\"")+'"';          
            }
            builder.append(field);
            if(++index<fields.length){
                builder.append(",");
            }
        }
        builder.append(System.lineSeparator());
        return builder.toString();
    }
    
    /**
     * Writes the header and one row per vendor. A null Boolean becomes empty text, and true or
     * false become yes or no, which getVendorsFromCSV maps back.
     */
    public static void saveVendorsToCSV(List<Vendor> vendors, String csv ) throws SRAException{

        File file = new File(csv);
        try {
            // createNewFile returns false for an existing file, which is ignored. FileWriter then
            // truncates that file, so its contents are replaced.
            file.createNewFile();
        } catch (IOException e) {
            throw new SRAException("FileUtil:saveAssetsToCSV:Cannot create file."); 
        }
        
        // FileWriter uses the platform default charset, the same one parseCSV's reader uses, so
        // text read back on the same machine decodes the same way.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
            
            //write header
            String[] header = new String[]{"Vendor Name", "Service Type", "Address",
                "City", "State", "Zipcode", "Phone", "Fax", "Contact Name 1",
                "Contact Title 1", "Contact Email 1", "Contact Name 2", "Contact Title 2",
                "Contact Email 2", "Assured", "Risk Assessed", "Comments"};
            writer.write(generateCSVRow(header));
            
            for(Vendor vendor : vendors){
                
                String assuredText ="";
                String riskAssessedText="";
                if(vendor.isAssured()!=null){
                assuredText=vendor.isAssured()? "yes":"no";
                }
                if(vendor.isRiskAssessed()!=null){
                    riskAssessedText=vendor.isRiskAssessed()? "yes":"no";
                }
                String[] fields = new String[]{vendor.getVendorName(), vendor.getServiceType(),
                    vendor.getAddress(), vendor.getCity(), vendor.getState(), vendor.getZip(),
                    vendor.getPhone(), vendor.getFax(), vendor.getContactName1(), vendor.getContactTitle1(),
                    vendor.getContactEmail1(), vendor.getContactName2(), vendor.getContactTitle2(),
                    vendor.getContactEmail2(), assuredText, riskAssessedText, vendor.getComments()};                
                
                //write fields
                writer.write(generateCSVRow(fields));
            }
        }catch(IOException e){
            throw new SRAException("FileUtil:saveAssetsToCSV: IOException when writing file."); 
        }
    }

    /**
     * Writes only the asset header row, the same one saveAssetsToCSV writes. getAssetsFromCSV
     * accepts the result and imports zero rows.
     */
    public static void  downloadAssetTemplate (String csv ) throws SRAException{

        File file = new File(csv);
        try {
            file.createNewFile();
        } catch (IOException e) {
            throw new SRAException("FileUtil:saveAssetsToCSV:Cannot create file."); 
        }
        
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
            
            //write header
            String[] header = new String[]{"Type", "Assignment", "ID", "Asset Status",
                "ePHI", "Encryption", "Comments", "Disposal Status", "Disposal Date", "Location"};                
             
            //write fields
            writer.write(generateCSVRow(header));
             
                
        }catch(IOException e){
            throw new SRAException("FileUtil:saveAssetsToCSV: IOException when writing file."); 
        }
    }
    /**
     * Writes only the vendor header row, matching saveVendorsToCSV, so the file re-imports as zero
     * vendors.
     */
    public static void downloadVendorTemplate (String csv ) throws SRAException{

        File file = new File(csv);
        try {
            file.createNewFile();
        } catch (IOException e) {
            throw new SRAException("FileUtil:saveAssetsToCSV:Cannot create file."); 
        }
        
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
            
            //write header
            String[] header = new String[]{"Vendor Name", "Service Type", "Address",
                "City", "State", "Zipcode", "Phone", "Fax", "Contact Name 1",
                "Contact Title 1", "Contact Email 1", "Contact Name 2", "Contact Title 2",
                "Contact Email 2", "Assured", "Risk Assessed", "Comments"};
            writer.write(generateCSVRow(header));
             
                
        }catch(IOException e){
            throw new SRAException("FileUtil:saveAssetsToCSV: IOException when writing file."); 
        }
    }
    
    public static void saveAssetsToCSV(List<Asset> assets, String csv) throws SRAException {
       
        File file = new File(csv);
        try {
            file.createNewFile();
        } catch (IOException e) {
            throw new SRAException("FileUtil:saveAssetsToCSV:Cannot create file."); 
        }
        
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
            
            //write header
            String[] header = new String[]{"Type", "Assignment", "ID", "Asset Status",
                "ePHI", "Encryption", "Comments", "Disposal Status", "Disposal Date", "Location"};                
            writer.write(generateCSVRow(header));
            
            for(Asset asset : assets){
                
                // Dates are written with four-digit years as MM/dd/yyyy. convertStringToDate reads
                // them back through its first format, M/d/yy, keeping the full year.
                DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
                String disposalDate="";
                if(null!=asset.getDisposalDate()){
                    disposalDate = dateFormat.format(asset.getDisposalDate());
                }
                
                
                // The field order matches the header above and the column positions that
                // getAssetsFromCSV reads.
                String[] fields = new String[]{asset.getType(), asset.getAssignment(),
                    asset.getId(), asset.getAssetStatus(), asset.getePHI(),
                    asset.getEncryption(), asset.getComments(), asset.getDisposalStatus(),
                    disposalDate, asset.getLocation()};
                    
                
                //write fields
                writer.write(generateCSVRow(fields));
            }
        }catch(IOException e){
            throw new SRAException("FileUtil:saveAssetsToCSV: IOException when writing file."); 
        }       
    }
    
    /**
     * Manual check: prints where survey.xml resolves as a class resource, reads assets and vendors
     * from fixed public-folder CSVs, writes each list to a new file, and prints any SRAException.
     */
    public static void main( String args[]){
   
        String str= getResourceFilePath();
                System.out.println("Static method returns "+str);
        // The leading slash looks up survey.xml at the classpath root, whereas getResourceFilePath
        // looks beside this class.
        final URL resource = FileUtil.class.getResource("/survey.xml");
        
        if(resource!=null){
            System.out.println("Resource not null");
            try {
                // File(URI) accepts only file: URIs, so a resource inside a JAR throws here and
                // its stack trace is printed.
                File file = new File(resource.toURI());
                String path = file.getAbsolutePath();
                System.out.println("Read the resource at "+path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else System.out.println("Resource was null");
        
        AssetWrapper assetWrapper = new AssetWrapper();
        VendorWrapper vendorWrapper = new VendorWrapper();
        
        try {     
            FileUtil.getAssetsFromCSV(assetWrapper.getAssets(), "C:\\users\\public\\SRA\\assets.csv");
            FileUtil.saveAssetsToCSV(assetWrapper.getAssets(), "C:\\users\\public\\SRA\\assetswritten.csv");            
            FileUtil.getVendorsFromCSV(vendorWrapper.getVendors(), "C:\\users\\public\\SRA\\vendors.csv");
            FileUtil.saveVendorsToCSV(vendorWrapper.getVendors(), "C:\\users\\public\\SRA\\vendoerswritten.csv");
        } catch (SRAException ex) {
            ex.printStackTrace();
        }
        
    }

    /**
     * Returns the absolute path of survey.xml beside this class when it is a plain file on disk.
     * It returns null when the resource is missing or cannot become a File, for example when it
     * lies inside a JAR.
     */
    public static  String  getResourceFilePath() {
         final URL resource = FileUtil.class.getResource("survey.xml");
        
        if(resource!=null){
            System.out.println("Resource not null "+resource.getFile());
            System.out.println("GetPath  "+resource.getPath());
            try {
                File file = new File(resource.toURI());
                
                String path = file.getAbsolutePath();
                System.out.println("Read the resource at "+path);
                return path;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else System.out.println("Resource was null");
        return null;
    }
    
}
