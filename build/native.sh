#!/usr/bin/env bash
# Builds the stand-in of the native library libencrypt from stubs/native/encrypt/*.c (one file per
# JNI class) with the machine's gcc into target/native/libencrypt.so; the tests and the start load
# it through -Djava.library.path=target/native.
set -euo pipefail
target=$1 java_home=$2
mkdir -p "$target/native"
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
  -o "$target/native/libencrypt.so" stubs/native/encrypt/*.c
