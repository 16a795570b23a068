/*
 * Single callback that hands over the Filials object the user picked.
 */
package com.example.asus.asaka_mobile_new.interfaces;

import com.example.asus.asaka_mobile_new.pages.filials.beans.Filials;

public interface FilialChosenInterface {
    void clicked(Filials filial);
}
