/*
 * Abstract class with no members, so subclasses inherit no state or behavior from it.
 */
package com.mirilor.ext.pdfview;

public abstract class PdfViewBase {

}
