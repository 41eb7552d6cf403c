// Stand-in for Firebase Auth's Kotlin extension (not served): Firebase.auth gives the stand-in
// FirebaseAuth, which signs nobody in.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
