/*
 * Defines a log tag built by l_2.tagWithPrefix from a fixed name.
 */
package work.constraints

import i5.l_2

val TAG = l_2.tagWithPrefix("ConstraintTrkngWrkr")
