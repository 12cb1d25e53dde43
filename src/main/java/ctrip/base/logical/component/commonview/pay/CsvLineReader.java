/*
 * Splits character-stream input into CSV records, one String array per call to readNext. readNext
 * gets a physical line from readNextLine, which skips the configured header lines once, on its
 * first call. parseLine then splits that line on the separator and honors quotes. If a quote is
 * left open, parseLine reads more lines itself, so one record can span several lines. The
 * hasMoreLines flag, shared by both readers, turns false at end of input and stays false; after
 * that, readNext returns null.
 */
package ctrip.base.logical.component.commonview.pay;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class CsvLineReader {
    private boolean headerSkipped;
    private boolean hasMoreLines = true;
    private BufferedReader reader;
    private char separator;
    private int skipLines;
    private char quoteChar;

    public CsvLineReader(Reader reader) {
        this(reader, ',', '\"', 0);
    }

    /**
     * The given reader is wrapped in a BufferedReader, and close() closes that wrapper.
     */
    public CsvLineReader(Reader reader, char separator, char quoteChar, int skipLines) {
        this.reader = new BufferedReader(reader);
        this.separator = separator;
        this.quoteChar = quoteChar;
        this.skipLines = skipLines;
    }

    /**
     * Returns null for null input. With the defaults, the line a,"b,c",d gives three fields: a,
     * b,c and d. The comma inside the quotes is kept as text, and the two quotes only toggle
     * state. An empty line gives one empty field.
     */
    private String[] parseLine(String in) throws IOException {
        if (in == null) {
            return null;
        }
        String input = in;
        boolean inQuotedString = false;
        List<String> cols = new ArrayList<>();
        StringBuffer builder = new StringBuffer();
        do {
            // a quoted field that is still open continues on the next line
            if (inQuotedString) {
                // readLine drops the line break, so it is put back here and a multi-line quoted
                // value keeps it.
                builder.append("\n");
                input = readNextLine();
                if (input == null) {
                    break;
                }
            }
            for (int i = 0; i < input.length(); i++) {
                char c = input.charAt(i);
                if (c == this.quoteChar) {
                    if (inQuotedString && input.length() > i + 1 && input.charAt(i + 1) == this.quoteChar) {
                        // doubled quote inside a quoted field stands for one quote
                        builder.append(input.charAt(i + 1));
                        i++;
                    } else {
                        inQuotedString = !inQuotedString;
                        // A toggling quote is copied into the field only when it is past index 2,
                        // a character follows it, and neither neighbor is the separator. In the
                        // a,"b,c",d example, each quote either sits at index 2 or touches a
                        // separator, so neither is kept.
                        if (i > 2 && input.charAt(i - 1) != this.separator && input.length() > i + 1 && input.charAt(i + 1) != this.separator) {
                            builder.append(c);
                        }
                    }
                } else if (c == this.separator && !inQuotedString) {
                    cols.add(builder.toString());
                    builder = new StringBuffer();
                } else {
                    builder.append(c);
                }
            }
        } while (inQuotedString);
        // The last field has no trailing separator, so it is added after the loop. If input ended
        // inside a quote, the partial field is added as it stands.
        cols.add(builder.toString());
        String[] next = new String[cols.size()];
        return cols.toArray(next);
    }

    private String readNextLine() throws IOException {
        // Header lines are skipped on the first read, not in the constructor, so building a reader
        // does no I/O.
        if (!this.headerSkipped) {
            for (int i = 0; i < this.skipLines; i++) {
                this.reader.readLine();
            }
            this.headerSkipped = true;
        }
        String line = this.reader.readLine();
        if (line == null) {
            this.hasMoreLines = false;
        }
        return this.hasMoreLines ? line : null;
    }

    public String[] readNext() throws IOException {
        String nextLine = readNextLine();
        // parseLine is not called once input is exhausted, so a null result marks the end of
        // records.
        return this.hasMoreLines ? parseLine(nextLine) : null;
    }

    public void close() throws IOException {
        this.reader.close();
    }
}
