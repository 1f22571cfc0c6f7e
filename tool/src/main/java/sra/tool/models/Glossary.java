/*
 * Loads glossary terms from a CSV file at construction. The updated copy under LocalAppData is
 * preferred, with glossary.csv in the working directory as the fallback. Each row splits at its
 * first comma into a term and a definition, with surrounding quotes stripped and doubled quotes
 * collapsed. Read errors are logged, and the list keeps whatever was read before the error.
 */
package sra.tool.models;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import sra.tool.views.GlossaryScreen;

public class Glossary {

    public static final String glossaryFilePath = "glossary.csv";
    /**
     * An updated copy under LocalAppData takes precedence over the bundled file; it is where
     * FileUtil installs glossary updates.
     */
    public static final String glossaryFileAfterUpdatePath = System.getenv("LocalAppData") + File.separator + "SRA" + File.separator + "glossary.csv";
    private ArrayList<Term> terms = new ArrayList<>();

    public Glossary() {
        loadFromCSV();
    }

    private void loadFromCSV() {
        File f = new File(glossaryFileAfterUpdatePath);
        // If LocalAppData is unset, the path begins with the text "null", so it normally does not
        // exist and the fallback file is used.
        if(!f.exists()) {
            f = new File(glossaryFilePath);
        }
        try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(f)))) {
            String currentLine = br.readLine();
            // Only this first line uses BufferedReader.readLine; a header row containing
            // "Term,Definition" is skipped.
            if(currentLine.contains("Term,Definition")) {
                currentLine = br.readLine();
            }
            while(currentLine != null) {
                // Blank lines are skipped; any other line must contain a comma, or indexOf returns
                // -1 and substring throws.
                if(currentLine.trim().isEmpty()) {
                    currentLine = readLine(br);
                    continue;
                }
                // Example: the row Term,"A, B" gives the term Term and the definition "A, B" in
                // quotes, which trimQuotes turns into A, B.
                String term = currentLine.substring(0, currentLine.indexOf(","));
                String definition = currentLine.substring(currentLine.indexOf(",")+1, currentLine.length());
                terms.add(new Term(trimQuotes(term), trimQuotes(definition)));
                currentLine = readLine(br);
            }
        } catch (FileNotFoundException ex) {
            Logger.getLogger(GlossaryScreen.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(GlossaryScreen.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Collects characters up to a CR directly followed by LF and returns them without that pair. A
     * lone CR or LF stays in the line, and a blank CRLF line comes back as "", which the caller
     * skips. Null is returned only when the stream ends with nothing read.
     */
    private String readLine(BufferedReader br) throws IOException {
        String currentLine = "";
        int r = br.read();
        while(r != -1) {
            char c = (char) r;
            r = br.read();
            if(c == '\r') {
                char lf = (char) r;
                if(lf == '\n') {
                    return currentLine;
                } else {
                    currentLine += c;
                }
            } else {
                currentLine += c;
            }
        }
        return (currentLine.length() > 0) ? currentLine : null;
    }

    /**
     * Outer quotes are removed only when the string is at least two long and starts and ends with
     * a quote. Then each "" becomes ", so "say ""hi""" becomes say "hi".
     */
    private String trimQuotes(String s) {
        String trimmed = s;
        if(s.length() > 1) {
            char[] array = s.toCharArray();
            if(array[0] == '"' && array[s.length() - 1] == '"') {
                trimmed = s.substring(1, s.length() - 1);
            }
        }
        // now collapse escaped (doubled) quotes into single ones
        String quotesProcessed = "";
        char[] unprocessed = trimmed.toCharArray();
        for(int i = 0; i < unprocessed.length; i++) {
            char c = unprocessed[i];
            if(i + 1 < unprocessed.length) {
                 char c2 = unprocessed[i + 1];
                if(c == '"' && c2 == '"') {
                    i++;
                }
            } 
            quotesProcessed+=c;
        }
        return quotesProcessed;
    }

    public class Term {

        private String term;
        private String definition;

        public Term(String term, String definition) {
            this.term = term;
            this.definition = definition;
        }

        public String getTerm() {
            return this.term;
        }

        public void setTerm(String term) {
            this.term = term;
        }

        public String getDefinition() {
            return this.definition;
        }

        public void setDefinition(String definition) {
            this.definition = definition;
        }
    }

    public ArrayList<Term> getTerms() {
        return this.terms;
    }

    public void setTerms(ArrayList<Term> terms) {
        this.terms = terms;
    }

}
