package weblogic.ejb.ui.deployer.ftp;

import java.io.File;
import java.io.FilenameFilter;

/**
 * The FileMatchingFilter class exists to drive a filename matching
 * pattern match loop. This is done through implementing
 * the accept method of the FilenameFilter Interface. Implementation
 * of accept is done by a stateless matching algorithm, which can
 * be completely evaluated in evaluating accept.
 *
 * The recursion in the pattern matching loops is not limited.
 */
public class FileMatchingFilter
    implements FilenameFilter
{
    /**
     * Filename pattern.
     */
    char [] patt;
    /**
     * Length of the pattern.
     */
    private int pl;

    /**
     * Construct the filter.
     *
     * @param patt the desired filter pattern.
     */
    public FileMatchingFilter(String patt)
    {
        this.patt = patt.toCharArray();
        this.pl = this.patt.length;
    }

    /**
     * Test the given filename.
     *
     * @param d the directory containing the filename.
     * @param filename the filename to accept or reject.
     * @return true if we accept the filename.
     */
    public boolean accept(File d, String filename)
    {
        return match(filename.toCharArray(), 0, 0);
    }

    /**
     * Recursively match the filename against the pattern.
     *
     * @param cs character sequence we're testing
     * @param csp position within the character sequence
     * @param pp position in the pattern
     */
    private boolean match(char [] cs, int csp, int pp)
    {
        System.out.println("Matching (" + new String(cs, csp, cs.length - csp) +
            ") & (" + new String(patt, pp, patt.length - pp) + ")");

        char c;

        /*** if the filename match loop was able to successfully match all
             the characters in the filename, and is also at the end of
             its pattern the match succeeds ***/
        while (pp < pl)
        {
            c = patt[pp++];

            switch (c)
            {
                case '?':
                    if (csp >= cs.length)
                    {
                        // out of filename characters
                        return false;
                    }
                    ++csp;
                    break;

                case '[':
                {
                    if (csp >= cs.length)
                    {
                        // out of filename characters
                        return false;
                    }

                    char testChar = cs[csp++];

                    boolean negate = false;
                    boolean firstChar = true;
                    int lastChar = -1;
                    int lastChar1 = -1;

                    /*** scan the bracketed expression. if a match is
                     successful, then attempt to continue with the loop. ***/
                    while (true)
                    {
                        if (pp >= pl)
                        {
                            // premature end of character class definition
                            return false;
                        }

                        char ccc = patt[pp++];

                        if (ccc == '^' && firstChar && !negate)
                        {
                            negate = true;

                            /*** skip the firstChar=false below ***/
                            continue;
                        }

                        if (ccc == ']' && !firstChar)
                        {
                            if (negate)
                            {
                                /*** pp already incremented ***/
                                break;
                            }
                            else
                            {
                                // no character of the class matched
                                return false;
                            }
                        }

                        if (ccc == '-' && lastChar > 0)
                        {
                            lastChar1 = lastChar;
                            continue;
                        }

                        /*** match loop ***/
                        boolean match = false;

                        if (lastChar1 < 0)
                        {
                            match = (ccc == testChar);
                        }
                        else
                        {
                            match = lastChar1 <= testChar && testChar <= ccc;
                        }

                        if (!match)
                        {
                            firstChar = false;

                            /*** the match failed ***/
                            if (lastChar1 >= 0)
                            {
                                lastChar = -1;
                                lastChar1 = -1;
                            }
                            else
                            {
                                lastChar = ccc;
                            }

                            continue;
                        }

                        /*** the filename character matched successfully.
                             determine what to do next ***/
                        if (negate)
                        {
                            return false;
                        }

                        /*** a match on the first character of the class
                             skips one more pattern character ***/
                        if (firstChar && pp < pl && patt[pp] != ']')
                        {
                            ++pp;
                        }

                        /*** scan ahead until we hit a ] ***/
                        while (pp < pl && patt[pp] != ']')
                        {
                            ++pp;
                        }
                        /*** step past the ] ***/
                        ++pp;

                        break;
                    }

                    break;
                }
                case '*':
                    /*** try every possible length for the text matched
                         by the asterisk ***/
                    while (true)
                    {
                        /*** recursive call ***/
                        if (match(cs, csp++, pp))
                        {
                            return true;
                        }
                        if (csp > cs.length)
                        {
                            break;
                        }
                    }

                    return false;
                default:
                    if (csp >= cs.length ||
                        cs[csp] != c)
                    {
                        return false;
                    }
                    ++csp;
                    break;
            }
        }

        /*** the pattern is exhausted, so the whole filename
             must have been consumed ***/
        if (csp != cs.length)
        {
            // unmatched garbage in filename after end of pattern
            return false;
        }

        return true;
    }
}
