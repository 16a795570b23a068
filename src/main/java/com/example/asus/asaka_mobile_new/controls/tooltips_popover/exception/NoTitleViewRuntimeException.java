/*
 * An unchecked exception whose message always reports that no title view was found.
 */
package com.example.asus.asaka_mobile_new.controls.tooltips_popover.exception;

public class NoTitleViewRuntimeException extends RuntimeException {
    public NoTitleViewRuntimeException(){
        super("No title View found. Are you sure it exists?");
    }
}
