package serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Specifies the serializer to use for the annotated class. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface SerializableWith {
   // Retained at runtime so it can be read reflectively; the default is the Serializer interface
   // itself, not a concrete serializer.
   Class<? extends Serializer> with() default Serializer.class;
}
