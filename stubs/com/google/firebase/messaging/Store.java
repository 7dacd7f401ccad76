// Stand-in for firebase-messaging's token Store (only its name is used).
package com.google.firebase.messaging;

public class Store {
}
