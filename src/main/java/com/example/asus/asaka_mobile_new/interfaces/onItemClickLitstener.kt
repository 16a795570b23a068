/*
 * Click callback receiving the clicked item plus a string action tag.
 */
package com.example.asus.asaka_mobile_new.interfaces

interface onItemClickLitstener {
    fun onItemClick(any : Any , type : String){}
}
