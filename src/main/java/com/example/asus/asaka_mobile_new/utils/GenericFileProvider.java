/*
 * Subclass of FileProvider with nothing added, so it behaves as FileProvider.
 */
package com.example.asus.asaka_mobile_new.utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {

}
