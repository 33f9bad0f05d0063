/*
 * Declares an empty public class with no fields or methods.
 */
package com.fenrofen.clothhallapp.model;

public class ComputeMoney {}
