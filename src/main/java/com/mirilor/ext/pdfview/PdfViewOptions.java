/*
 * Abstract class with no members; it carries no options, fields or methods of its own.
 */
package com.mirilor.ext.pdfview;

public abstract class PdfViewOptions {

}
