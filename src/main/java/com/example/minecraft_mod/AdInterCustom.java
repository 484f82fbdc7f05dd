/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.example.minecraft_mod;

public class AdInterCustom {
}
