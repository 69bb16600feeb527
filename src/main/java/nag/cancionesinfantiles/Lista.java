/*
 * Holds the fifty song titles as package-private instance fields, one per index from 0 to 49.
 * MainActivity copies them into its list rows in field order, and Cancion reads the same fields by
 * index to set the heading, so a field's place in that order is its song index.
 */
package nag.cancionesinfantiles;

public class Lista {


    /**
     * cero is index 0 and each following field is the next index, up to cuarentainueve at 49;
     * adding, removing or reordering a field must be matched in MainActivity's array and in both
     * switches in Cancion, along with the raw audio of the same name.
     */
    String cero = "Tengo una vaca";
    String uno = "Un panda soy";
    String dos = "Sra vaca";
    String tres = "El hurón";
    String cuatro = "lobo esta?";
    String cinco = "Y hace muu";
    String seis = "Y que sapito feo";
    String siete = "El canguro salta";
    String ocho = "Queridos conejos";
    String nueve = "Las jirafas son altas";
    String diez = "Ha puesto 1 huevo, ha puesto 2";
    String once = "La pulga viajera";
    String doce = "Yo tengo un elefante";
    String trece = "Hay un pollito";
    String catorce = "Al zorro le patina";
    String quince = "La gallina cacareando";
    String dieciseis = "Es la granja";
    String diecisiete = "Yo tengo un sapo";
    String dieciocho = "Donde está la gallina";
    String diecinueve = "Una patita muy divertida";
    String veinte = "Este es el baile";
    String veintiuno = "La cucaracha";
    String veintidos = "La gallina y el gallo";
    String veintitres = "Habia una gata";
    String veinticuatro = "Estaba la rana";
    String veinticinco = "Los monos y las monas";
    String veintiseis = "En el zoo";
    String veintisiete = "El pajaro loco";
    String veintiocho = "La lechuza y el lechuzón";
    /**
     * Ends with a space, which both the list row and the uppercased heading keep.
     */
    String veintinueve = "El pavo y la pava ";
    String treinta = "El gallo y pata";
    String treintaiuno = "El mamut quiso volar";
    String treintaidos = "La chancha se fue a pasear";
    String treintaitres = "Los pajaritos";
    String treintaicuatro = "El zoológico";
    String treintaicinco = "Un ratón pequeñito";
    String treintaiseis = "Todos los conejos";
    String treintaisiete = "El pinguino muy bonito";
    String treintaiocho = "El gallo se durmió";
    String treintainueve = "El pollito en mi mano";
    String cuarenta = "Mi caballo";
    String cuarentaiuno = "Los chanchitos desobedientes";
    String cuarentaidos = "La granja";
    String cuarentaitres = "El loro travieso";
    String cuarentaicuatro = "Yo tenia un caballo";
    String cuarentaicinco = "La araña trapó";
    String cuarentaiseis = "En el campo";
    String cuarentaisiete = "Había un patito";
    String cuarentaiocho = "Al agua pato";
    String cuarentainueve = "Si alguna vez";

}
