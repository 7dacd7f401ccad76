// Stand-in for firebase-messaging's token Store (only its name is used).
package com.google.firebase.messaging;

public class fWj4bW8N8eEV6GaC6 {
}
