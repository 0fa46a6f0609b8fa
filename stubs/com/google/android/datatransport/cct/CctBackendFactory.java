// Stand-in for the data transport library's CctBackendFactory (Clearcut backend); nothing is uploaded here.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
}
