/*
 * Callers assign the public text field directly, as the adapter tests do.
 */
package com.ixtedor.dingyyy.model;

/** One paragraph of text shown by ParagraphAdapter. */
public class Paragraph {
    public String text;
}
