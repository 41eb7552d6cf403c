/*
 * Declares an empty Fragment subclass with no layout or behaviour of its own.
 */
package dalvilin.sports.fragments

import androidx.fragment.app.Fragment

class InsideEdgeReasonsFragment : Fragment()
