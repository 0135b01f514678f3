package com.mitevik.championshipracing2013;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to clean Java source files for production builds.
 * Use it to automatically remove debug code.
 * <p/>
 * Debug code blocks bounded by DebugConstants.START/END_DEBUG_BLOCK are
 * automatically removed.
 */
public class SourceCleaner
{
    /*
     * Constants.
     */
    private static final String TO_STRING_PATTERN = ".*public\\s*String\\s*toString\\(\\).*";
    private static final String OVERRIDE_PATTERN = ".*@Override.*";
    private static final String EMPTY = "";
    private static final String NEWLINE = "\n";
    private static final String LINE_BREAK = "\n";
    private static final String PRINT_PATTERN = ".*System.(out|err).println\\(\".*";
    /**
     * Any name ending in Log matches, so a call such as myLog.d( is dropped as well.
     */
    private static final String LOG_PATTERN = ".*Log\\.(i|d|e|w|v)\\(.*";
    private static final String STACK_TRACE_PATTERN = ".*\\.printStackTrace\\(\\).*";
    private static final String START_DEBUG_PATTERN = ".*DebugConstants.START_DEBUG_BLOCK.*";
    private static final String END_DEBUG_PATTERN = ".*DebugConstants.END_DEBUG_BLOCK.*";

    /*
     * Globals.
     */
    private BufferedReader reader;
    private FileWriter writer;
    private boolean endOfInput;
    /**
     * One ItemInfo per input line, in input order; each label already ends in a newline.
     */
    private List lines;

    /**
     * Reads lines from the currently opened input file until it reaches the end.
     */
    private void readAllLines()
    {
        // A fresh list on each run; the loop relies on openReader having reset endOfInput.
        lines = new ArrayList();
        while(!endOfInput)
        {
            readNextLine(lines);
        }
    }

    /**
     * Create an output file with the given name.
     */
    private boolean createOutputFile(final String outputFileName)
    {
        boolean opened = false;
        File outputFile = new File(outputFileName);
        try
        {
            // Delete it if it already exists.
            if(outputFile.exists())
            {
                // If the old file can't be removed, createNewFile returns false, but the
                // FileWriter still truncates and writes it.
                outputFile.delete();
            }
            // Create a new file.
            opened = outputFile.createNewFile();
            writer = new FileWriter(outputFile);
        }
        catch(IOException e)
        {
            throw new RuntimeException("Can't create file " + outputFileName);
        }
        return opened;
    }

    /**
     * Clears selected flag for sequential lines in the file starting
     * with the end of file.
     */
    private void clearTrailingFlags(final List lines)
    {
        // Callers must pass a non-empty list, since get(-1) throws. Only the selected flags are
        // reset; the labels are kept and still written.
        int index = lines.size() - 1;
        ItemInfo line = (ItemInfo)lines.get(index);
        while((index >= 0) && line.isSelected())
        {
            line.setSelected(false);
            if(--index >= 0)
            {
                line = (ItemInfo)lines.get(index);
            }
        }
    }

    /**
     * Writes the given line to the currently open output file.
     * The line MUST end with a newline character. No newline is added to it.
     */
    private boolean writeLine(final String line)
    {
        // formatLine always supplies the trailing newline this method expects.
        if(writer == null)
        {
            throw new RuntimeException("No file is currently open for writing to.");
        }
        try
        {
            writer.write(line);
        }
        catch(IOException e)
        {
            // Both streams are closed before rethrowing, so a failed write also ends reading.
            closeStreams();
            throw new RuntimeException("File can not be written to.");
        }
        return true;
    }

    /**
     * Counts braces on the line with '+' for each block start '{'
     * and '-' for every end '}'.
     */
    private int countBraces(final String line)
    {
        // Every brace counts, including braces in strings, chars and comments. For example, "}
        // else {" nets 0.
        int count = 0;
        char[] chars = line.toCharArray();
        for(char letter : chars)
        {
            if(letter == '{')
            {
                count++;
            }
            else if(letter == '}')
            {
                count--;
            }
        }
        return count;
    }

    /**
     * Returns the next line from the input file. Must be called after
     * openReader or it will throw a RuntimeException.
     * <p/>
     * The line will NOT have a newline character appended to the end.
     */
    String readLine()
    {
        String nextLine = null;
        if(reader == null)
        {
            throw new RuntimeException("No file is currently open for reading from.");
        }
        try
        {
            if((nextLine = reader.readLine()) == null)
            {
                // We reached the end of the file.
                nextLine = null;
            }
        }
        catch(IOException e)
        {
            closeStreams();
            throw new RuntimeException("File can not be read from.");
        }

        return nextLine;
    }

    /**
     * Processes a source file to remove debug statements and conditional code blocks.
     *
     * @param inputFileName  Name of the file to read the original source from.
     * @param outputFileName Name of the file to create the version without debug calls in it.
     */
    void process(final String inputFileName, final String outputFileName)
    {
        // First open the file we are going to process.
        openReader(inputFileName);
        // Then create the file where the results will be stored.
        createOutputFile(outputFileName);
        // read all the lines from the source file
        readAllLines();
        // write all the source lines to the destination file that should be included, i.e., not debug lines.
        for(ItemInfo lineInfo : (List<ItemInfo>)lines)
        {
            // With no open reader, readAllLines throws from readLine. Each input line becomes
            // exactly one newline-terminated label, so the output has as many lines as the input.
            writeLine(lineInfo.getLabel());
        }
        // Close all streams.
        closeStreams();
    }

    /*
     * Line processors.
     */
    void processLine(String pLine, final List lines)
    {
        // check to see if the list is empty
        if(lines.isEmpty())
        {
            // the list is empty so we have just started
            pLine = formatLine(pLine);
            // The first line is stored at depth 0, and its braces are not counted.
            lines.add(new ItemInfo(pLine, false, false, false, 0, 0));
        }
        else
        {
            // process the new line
            final ItemInfo previousLine = (ItemInfo)lines.get(lines.size() - 1);
            // Running brace depth: a class body is 1 and a method body is 2 or more, e.g. "class X
            // {" gives 1 and then "void f() {" gives 2.
            int count = previousLine.getCount() + countBraces(pLine);
            boolean inMethod = (count > 1);
            boolean overriding = pLine.matches(OVERRIDE_PATTERN);
            boolean inToString = previousLine.isOwned();
            // check whether the toString() method starts on this line
            if(pLine.matches(TO_STRING_PATTERN))
            {
                // Runs before this line is added, so it blanks earlier lines back to the last
                // restricted one.
                trimTrailingBlank(lines);
                inToString = true;
            }
            if(inToString)
            {
                // we are in a method that doesn't need its body formatted
                pLine = EMPTY;
                // The flag is stored only while depth stays above 1. The line that brings depth
                // back to 1 is blanked but stored as false.
                inToString = inMethod;
            }
            boolean deleting = previousLine.isSelected();
            int onLevel = previousLine.getLimit();
            // Blocks are honoured only inside a method. The START line itself is selected, and its
            // depth is kept to pair it with its END.
            if(inMethod && pLine.matches(START_DEBUG_PATTERN))
            {
                // we are starting to delete a new code block
                deleting = true;
                onLevel = count;
            }
            // An END closes the selection only at the depth its START had. The selected lines are
            // blanked, but the END line itself is kept.
            if(pLine.matches(END_DEBUG_PATTERN))
            {
                // we have found debugging, check to see if it applies to the current
                // selection.
                if(onLevel == count)
                {
                    // we have found the end of a block selection so blank out
                    // that block's lines.
                    appendNewlines(lines);
                    deleting = false;
                    onLevel = 0;
                }
            }
            // && binds before ||. A selection still open once depth falls to 1 or below, or an END
            // at another depth, only has its flags cleared and its lines kept. After a matched
            // END, onLevel is 0, so this also runs and just clears the flags of the lines already
            // blanked.
            if(deleting && !inMethod || pLine.matches(END_DEBUG_PATTERN) && (onLevel != count))
            {
                // processing debug statement OR is in the method it was started
                // in.
                clearTrailingFlags(lines);
                onLevel = 0;
                deleting = false;
            }
            // strip out any print, log or printStackTrace() calls that may have slipped in
            final String newLine = formatLine(pLine);
            // update the line list with the current line flags
            lines.add(new ItemInfo(newLine, inToString, overriding, deleting, count, onLevel));
        }
    }

    void readNextLine(List lines)
    {
        String line = readLine();
        if(line == null)
        {
            // the end of input was reached
            endOfInput = true;
        }
        else
        {
            // process the line
            processLine(line, lines);
        }
    }

    /**
     * Opens the file with the given name for reading from.
     */
    boolean openReader(final String fileName)
    {
        boolean opened = true;
        File inputFile = new File(fileName);
        try
        {
            FileReader inputReader = new FileReader(inputFile);
            reader = new BufferedReader(inputReader);
        }
        catch(FileNotFoundException e)
        {
            opened = false;
        }
        // Reset even when opening fails, so the same object can process another file.
        endOfInput = false;
        return opened;
    }

    String formatLine(final String line)
    {
        // process any print statements if the meet the pattern
        final String newLine;
        // A matching line is dropped whole, including any other code on it, and leaves a blank
        // line.
        if(line.matches(PRINT_PATTERN) ||
                line.matches(LOG_PATTERN) ||
                line.matches(STACK_TRACE_PATTERN))
        {
            newLine = LINE_BREAK;
        }
        else
        {
            newLine = line + LINE_BREAK;
        }
        return newLine;
    }

    void closeStreams()
    {
        if(reader != null)
        {
            try
            {
                reader.close();
            }
            catch(final IOException e)
            {
                // catch and drop
            }
            // The fields are cleared so later reads or writes throw instead of using closed
            // streams. Errors from close are ignored.
            reader = null;
        }
        if(writer != null)
        {
            try
            {
                writer.close();
            }
            catch(final IOException e)
            {
                // catch and drop
            }
            writer = null;
        }
    }

    void trimTrailingBlank(final List lines)
    {
        // walk back from the end until a restricted line is reached
        int index = lines.size() - 1;
        ItemInfo line = (ItemInfo)lines.get(index);
        // A non-empty list is needed, which processLine guarantees. Enabled lines become blank
        // until the first restricted line, which stops the walk.
        while((index >= 0) && !line.isRestricted())
        {
            // blank out enabled lines
            if(line.isEnabled())
            {
                line.setLabel(LINE_BREAK);
            }
            if(--index >= 0)
            {
                line = (ItemInfo)lines.get(index);
            }
        }
    }

    void appendNewlines(final List lines)
    {
        // replace the trailing selected lines with
        // empty lines
        int index = lines.size() - 1;
        ItemInfo line = (ItemInfo)lines.get(index);
        // Only the contiguous run of selected lines at the end is blanked, and their flags stay
        // set.
        while((index >= 0) && line.isSelected())
        {
            line.setLabel(LINE_BREAK);
            if(--index >= 0)
            {
                line = (ItemInfo)lines.get(index);
            }
        }
    }
}
