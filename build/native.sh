#!/usr/bin/env bash
# Builds the stand-in of the native library libencrypt (JNI, for the JVM that runs the tests) from
# stubs/native/encrypt/*.c into TARGET/native/libencrypt.so; surefire puts that folder on
# java.library.path. usage: build/native.sh TARGET JAVA_HOME
set -euo pipefail
target=$1 jhome=$2
mkdir -p "$target/native"
gcc -shared -fPIC -O2 -I"$jhome/include" -I"$jhome/include/linux" -o "$target/native/libencrypt.so" stubs/native/encrypt/*.c
