package com.weldazo.cif.service;

/** Stand-in for the host communication layer's mapping type. */
public interface Mapping
{
}
