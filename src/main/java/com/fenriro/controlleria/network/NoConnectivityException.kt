/*
 * An IOException whose fixed Italian message says no network connection is available.
 */
package com.fenriro.controlleria.network

import java.io.IOException

class NoConnectivityException : IOException("Nessuna connessione di rete disponibile")
